/*
 * Adapts the calendar service's query callback to a SeckillActionHandler.ResultListener, using the
 * Context captured when requestCode registered it.
 */
package unnamed;

import android.content.Context;

/**
 * 查询提醒状态回调
 * 
 *
 */
class RemindQueryCallback extends CalendarEventListener.Callback {
    final CalendarReminderInjector.ReminderAction action;
    final SeckillActionHandler.ResultListener callback;
    final Context context;

    RemindQueryCallback(CalendarReminderInjector.ReminderAction action, SeckillActionHandler.ResultListener callback, Context context) {
        this.action = action;
        this.callback = callback;
        this.context = context;
    }

    /**
     * 查询成功
     * @param isSuccess 查询结果
     * @param code 返回信息
     * @param msg 其他参数
     */
    @Override
    public void onSuccess(boolean isSuccess, String code, String msg[]) {
        // Only isSuccess reaches the listener; code and msg are dropped.
        callback.onCodeResult(context, isSuccess);
    }

    /**
     * 查询失败
     * @param errorcode 错误码
     * @param errordesc 错误描述信息
     */
    @Override
    public void onError(String errorcode, String errordesc) {
        // The numeric code is always 0 and the errorcode string is passed as the message.
        // errordesc does not reach the listener.
        callback.onCodeError(context, 0, errorcode);
    }
}
