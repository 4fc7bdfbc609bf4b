/*
 * Applies a choice from the message options list. Positions 0 and 1 allow messages with silent or
 * normal notification, and position 2 blocks messages but keeps the notify setting. It sends a
 * block change only when the choice differs from the tribe's recvFlag, and saves the notify
 * setting only when that changes.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmTribeProfileActivity;

import pnf.this_.object.does.not.Exist;

public class TribeRecvOptionListener implements OptionListDialog.ItemClickListener {

    final AtmTribeProfileActivity activity;

    public TribeRecvOptionListener(AtmTribeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        boolean recvFlag = false;
        boolean hint = false;
        switch (position) {
            case 0:
                recvFlag = false;
                hint = true;
                break;
            case 1:
                recvFlag = true;
                hint = true;
                break;
            case 2:
                // 屏蔽
                recvFlag = AtmTribeProfileActivity.getTribe(activity).isNotifyEnabled();
                hint = false;
                break;
            default:
                return;
        }
        // The XOR is true when hint disagrees with recvFlag == 1. For example, position 2 (hint
        // false) with recvFlag 1 sends a block request with true, while position 0 with recvFlag 1
        // sends nothing.
        if (hint ^ (AtmTribeProfileActivity.getTribe(activity).getRecvFlag() == 1)) {
            // The view stays disabled until TribeProfileMessageHandler handles code 2, unless the
            // call returns false, in which case it is re-enabled at once.
            AtmTribeProfileActivity.getMessageReceiveView(activity).setEnabled(false);
            if (!AtmTribeProfileActivity.getTribeService(activity).setMessageBlocked(AtmTribeProfileActivity.getTribe(activity).getTid(),
                                                                     hint == false)) {
                AtmTribeProfileActivity.getMessageReceiveView(activity).setEnabled(true);
                DialogUtils.showShortToast(activity, "Something is wrong, please try later.");
            }
        }
        // The notify change is set on the tribe, saved through the service and shown in the status
        // text at once, without waiting for a result.
        if (recvFlag ^ AtmTribeProfileActivity.getTribe(activity).isNotifyEnabled()) {
            AtmTribeProfileActivity.getTribe(activity).setNotifyEnabled(recvFlag);
            AtmTribeProfileActivity.getTribeService(activity).saveNotifyEnabled(AtmTribeProfileActivity.getTribe(activity).getTid(), recvFlag);
            AtmTribeProfileActivity.getMessageStatusView(activity).setText(recvFlag ? R.string.atm_tribe_message_receive
            : R.string.atm_tribe_message_receive_silent);
        }
    }

}
