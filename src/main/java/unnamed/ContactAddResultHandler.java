/*
 * Turns the result of an add-contact request, carried in an Android Message, into a long toast
 * centred on screen and built from string resources. handleAddContactResult reads a failure flag
 * from arg2 or a response object from obj and maps that response's return code to a message. Both
 * toast helpers share one static toast and cancel the previous one, so only the latest message
 * stays visible.
 */
package unnamed;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcntackNew;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcontactNew;

public class ContactAddResultHandler {

    /**
     * Holds the last toast shown, so the next one can cancel it instead of stacking on top of it.
     */
    private static Toast toast;

    /**
     * Shows a toast for a failed add-contact result; returns false if the code is not handled.
     */
    public static boolean handleAddContactResult(Message msg) {
        // A null message counts as handled, so the caller has nothing further to do.
        if (msg == null) {
            return true;
        }
        boolean result = true;
        Context c = AppRuntime.getApplication();
        // An arg2 of -1 marks a failure, and obj is placed after "e:" in the unknown-result text;
        // for example, an obj of 5 gives "e:5".
        if (msg.arg2 == -1) {
            String ret = "e:" + msg.obj;
            String msgString = String.format(c.getResources().getString(ResourceIds4.StringIds.IMADDCONTACTRESULT_UNKNOWN), ret);
            showToastText(msgString);
            return true;
        }
        // With no response object, the unknown-result text is shown with -100 as its value.
        if (msg.obj == null) {
            String msgString = String.format(c.getResources().getString(ResourceIds4.StringIds.IMADDCONTACTRESULT_UNKNOWN), -100);
            showToastText(msgString);
            return true;
        }

        // This stays -1 when obj is neither response type, which falls to the default branch and
        // returns false.
        int ret = -1;
        if (msg.obj instanceof ImRspAddcontactNew) {
            ret = ((ImRspAddcontactNew) msg.obj).getRetcode();
        } else if (msg.obj instanceof ImRspAddcntackNew) {
            ret = ((ImRspAddcntackNew) msg.obj).getRetcode();
        }

        // Each listed code shows its own resource text and keeps result true, while any other code
        // shows nothing.
        switch (ret) {
        case 2:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_NOID);
            break;
        case 3:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_FULL);
            break;
        case 4:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_FULLTODAY);
            break;
        case 6:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_NORIGHT);
            break;
        case 7:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_NOTACTIVEID);
            break;
        case 9:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_DENYALL);
            break;
        case 10:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_HIGHFRENQ);
            break;
        case 32:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_WRONGANSWER);
            break;
        case 33:
            showToast(ResourceIds4.StringIds.IMADDCONTACTRESULT_FILTMSG);
            break;
        default:
            result = false;
            break;
        }

        return result;
    }

    private static void showToast(int resId) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppRuntime.getApplication(), resId, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Blank text shows no toast and leaves any current toast on screen.
     */
    private static void showToastText(String text) {
        if (StringUtil.isBlank(text)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppRuntime.getApplication(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
