/*
 * Handler callback for the tribe profile screen that ignores messages once the activity is
 * finishing. Codes 5 and 6 close the screen, 7 refreshes the head, bulletin and member count, and
 * 2 shows the outcome of a message-receive change.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;

import pnf.this_.object.does.not.Exist;

public class TribeProfileMessageHandler implements Handler.Callback {

    final AtmTribeProfileActivity activity;

    public TribeProfileMessageHandler(AtmTribeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (!activity.isFinishing()) {
            switch (message.what) {
            case 5:
                //$FALL-THROUGH$
            case 6:
                activity.finish();
                break;
            case 7:
                AtmTribeProfileActivity.refreshHead(activity);
                AtmTribeProfileActivity.refreshBulletin(activity);
                AtmTribeProfileActivity.refreshMemberCount(activity);
                break;
            case 2:
                // Re-enables the option view that TribeRecvOptionListener disabled before sending
                // its block request.
                AtmTribeProfileActivity.getMessageReceiveView(activity).setEnabled(true);
                // A recvFlag of 0 shows the blocked text; otherwise the notify setting picks
                // between the normal and silent receive text.
                if (AtmTribeProfileActivity.getTribe(activity).getRecvFlag() == 0) {
                    AtmTribeProfileActivity.getMessageStatusView(activity).setText(R.string.atm_tribe_message_block);
                }
                else {
                    AtmTribeProfileActivity.getMessageStatusView(activity).setText(
                    AtmTribeProfileActivity.getTribe(activity).isNotifyEnabled() ? R.string.atm_tribe_message_receive
                    : R.string.atm_tribe_message_receive_silent);
                }
                // On failure a non-String obj leaves error as an empty string, and the network
                // error text is shown whenever isBlank reports the error blank.
                if (message.arg1 == 0) {
                    String error = "";
                    if (message.obj instanceof String) {
                        error = (String) message.obj;
                    }
                    DialogUtils.showBottomToast(activity, StringUtils3.isBlank(error) ? activity.getString(R.string._atm_error_network) : error);
                }
                break;
            }
        }
        return true;
    }

}
