/*
 * Turns the Message from an add-contact request into a long, centered toast and tells the caller
 * whether a toast was shown. The return code is read from either of two response types. One static
 * Toast is cancelled before each new one, so messages replace each other instead of queueing.
 */
package com.alibaba.icbu.openatm.util;

import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.R;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcntackNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcontactNew;

/**
 * 添加联系人结果接口
 */
public class AddContactHelper {
    /**
     * The toast now showing, kept so the next call can cancel it first.
     */
    private static Toast toast;

    /**
     * 处理添加联系人结果。
     * <br>处理非成功、非其他状态时的提示。
     * @param msg
     *            添加结果回调结果
     * @return
     * 回调中包含的提示是否已经处理过。
     */
    public static boolean handleAddContactResult(Message msg) {
        // A null message counts as handled even though nothing is shown.
        if (msg == null) {
            return true;
        }
        Context context = AppRuntime.getApplication();
        // arg2 == -1 takes a failure path that shows the unknown-result text with "e:" plus the
        // response object.
        if (msg.arg2 == -1) {
            showToast(String.format(context.getResources().getString(R.string.IMADDCONTACTRESULT_UNKNOWN), "e:" + msg.obj));
            return true;
        }
        if (msg.obj == null) {
            // A missing response is shown as the unknown-result text with the code -100.
            showToast(String.format(context.getResources().getString(R.string.IMADDCONTACTRESULT_UNKNOWN),-100));
            return true; 
        }
        // Stays -1 when obj is neither response type, which falls to default and returns false.
        int returnCode = -1;
        if (msg.obj instanceof ImRspAddcontactNew) {
            returnCode = ((ImRspAddcontactNew) msg.obj).getRetcode();
        } else if (msg.obj instanceof ImRspAddcntackNew) {
            returnCode = ((ImRspAddcntackNew) msg.obj).getRetcode();
        }
                
        
        // Each listed code shows its own string and returns true; any other code, such as 0, 5 or
        // -1, returns false so the caller handles it.
        switch (returnCode) {
        case 2:
            showResToast(R.string.IMADDCONTACTRESULT_NOID);
            break;
        case 3:
            showResToast(R.string.IMADDCONTACTRESULT_FULL);
            break;
        case 4:
            showResToast(R.string.IMADDCONTACTRESULT_FULLTODAY);
            break;
        case 6:
            showResToast(R.string.IMADDCONTACTRESULT_NORIGHT);
            break;
        case 7:
            showResToast(R.string.IMADDCONTACTRESULT_NOTACTIVEID);
            break;
        case 9:
            showResToast(R.string.IMADDCONTACTRESULT_DENYALL);
            break;
        case 10:
            showResToast(R.string.IMADDCONTACTRESULT_HIGHFRENQ);
            break;
        case 32:
            showResToast(R.string.IMADDCONTACTRESULT_WRONGANSWER);
            break;
        case 33:
            showResToast(R.string.IMADDCONTACTRESULT_FILTMSG);
            break;
        default:
            return false;
        }
        return true;
    }

    private static void showResToast(int res) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppRuntime.getApplication(), res, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static void showToast(String msg) {
        // Blank text shows nothing and leaves the current toast in place.
        if (StringUtil.isBlank(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppRuntime.getApplication(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
