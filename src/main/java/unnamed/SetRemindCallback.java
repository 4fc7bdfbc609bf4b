/*
 * Adapts the calendar service's add-schedule result to a SeckillActionHandler.ActionListener,
 * using the Context captured in requestAction. Every outcome is logged at error level under the
 * tag SetRemindSb.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * 设置提醒回调
 * 
 *
 */
class SetRemindCallback extends CalendarEventListener.Callback {
    final CalendarReminderInjector.ReminderAction action;
    final SeckillActionHandler.ActionListener callback;
    final Context context;

    SetRemindCallback(CalendarReminderInjector.ReminderAction action, SeckillActionHandler.ActionListener callback, Context context) {
        this.action = action;
        this.callback = callback;
        this.context = context;
    }

    /**
     * 设置成功回调
     * @param isSuccess 是否成功
     * @param msg 返回信息
     * @param params 其他参数
     */
    @Override
    public void onSuccess(boolean isSuccess, String msg, String[] params) {
        // onActionStart is called even when isSuccess is false; the flag and the message are only
        // logged.
        Log.e("SetRemindSb", "onSuccess b=" + isSuccess + ",s=" + msg);
        callback.onActionStart(context);
    }

    /**
     * 设置失败回调
     * @param errorcode 错误码
     * @param errordesc 错误描述信息
     */
    @Override
    public void onError(String errorcode, String errordesc) {
        Log.e("SetRemindSb", "onError s=" + errorcode + ",s1=" + errordesc);
        // The numeric code is always 0 and errorcode is passed as the message, so errordesc
        // reaches only the log.
        callback.onActionError(context, 0, errorcode);
    }
}
