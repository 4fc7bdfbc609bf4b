/*
 * Re-enables the clear-messages view when code 2 arrives, undoing the disable done in
 * TribeClearMessagesConfirmListener. Every other code is ignored, and each message is reported as
 * handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;

import pnf.this_.object.does.not.Exist;

public class TribeProfileEnableHandler implements Handler.Callback {

    final AtmTribeProfileActivity activity;

    public TribeProfileEnableHandler(AtmTribeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        switch (message.what) {
            case 2:
                AtmTribeProfileActivity.getClearMsgView(activity).setEnabled(true);
                break;
        }
        return true;
    }

}
