/*
 * Confirm-button handler for the remove-from-blacklist dialog: it disables the pressed button and
 * asks the session context to change the target id's blacklist state, passing the current relation
 * flag and two action-handler messages.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

class BlacklistConfirmListener implements View.OnClickListener {
    final BlacklistRemoveClickListener listener;

    BlacklistConfirmListener(BlacklistRemoveClickListener blacklistRemoveClickListener) {
        this.listener = blacklistRemoveClickListener;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // A disabled view receives no further clicks, so repeated taps cannot fire a second
        // request.
        v.setEnabled(false);
        Message removeBlackListMessage = AtmProfileActivity.getActionHandler(this.listener.activity).obtainMessage(2, AtmProfileActivity.getTargetId(this.listener.activity));
        Message addBlackListMessage = AtmProfileActivity.getActionHandler(this.listener.activity).obtainMessage(3, AtmProfileActivity.getTargetId(this.listener.activity));
        // The flag is true only when the activity's relation state equals 1; the what=3 message is
        // passed before the what=2 one.
        AtmContext2.getSessionContext().changeBlackList(AtmProfileActivity.getTargetId(this.listener.activity), AtmProfileActivity.getRelationState(this.listener.activity) == 1, addBlackListMessage, removeBlackListMessage);
    }
}
