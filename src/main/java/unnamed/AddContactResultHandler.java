/*
 * Handles the reply to an add-contact request on the validation screen. It re-enables the confirm
 * button and lets ContactAddResultHandler consume the message first. Otherwise it reads the
 * ImRspAddcontactNew in msg.obj and picks a toast by return code: 0 succeeds and closes the
 * screen, 8 reports that the other side has not confirmed yet, and any other code is put into a
 * failure message.
 */
package unnamed;

import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmAddContactValidationActivity;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcontactNew;

import pnf.this_.object.does.not.Exist;

/**
 * 添加联系人结果处理
 */
public class AddContactResultHandler implements Handler.Callback{
    final AtmAddContactValidationActivity activity;
    public AddContactResultHandler(AtmAddContactValidationActivity activity) {
        this.activity = activity;
	}

	public boolean handleMessage(Message msg) {
        Exist.consume(Exist.check() ? 1 : 0);
        // The button is re-enabled before any branch, so every reply lets the user submit again,
        // including replies the shared handler consumes.
        AtmAddContactValidationActivity.getConfirmButton(activity).setEnabled(true);
        if (ContactAddResultHandler.handleAddContactResult(msg)) {
            return true;
        }
        ImRspAddcontactNew result = (ImRspAddcontactNew) msg.obj;
        int retCode = result.getRetcode();
        switch (retCode) {
            case 0:
                Logger.info(AtmAddContactValidationActivity.getLogTag(), "成功");
                // Validation type 1 means a verification request was sent and the screen just
                // closes. Any other type shows the right-answer toast and reports result code 100
                // to the caller before finishing.
                if (AtmAddContactValidationActivity.getValidationType(activity) == 1) {
                    AtmUiHelper.showShortToast(activity, activity.getString(R.string.send_verify_success));
                    activity.finish();
                } else {
                  AtmUiHelper.showShortToast(activity, activity.getString(R.string.right_answer));
                  activity.setResult(100);
                  activity.finish();
                }
                break;
            case 8: /*对方未确认*/
                Logger.info(AtmAddContactValidationActivity.getLogTag(),"对方未确认");
                AtmUiHelper.showShortToast(activity, activity.getString(R.string.IMADDCONTACTRESULT_WAITAUTH));
                break;
            default:
                String fail = activity.getResources().getString(R.string.send_verify_fail);
                // The failure string is a format pattern that takes the code, so a return code of
                // 3 is put into its placeholder as 3.
                String message = String.format(fail, retCode);
                AtmUiHelper.showShortToast(activity, message);
        }
        return true;
	}

}
