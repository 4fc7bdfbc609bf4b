/*
 * Handles a click by disabling a stored view and asking the session context to blacklist the
 * profile's target id, handing it two messages obtained from the profile activity's action
 * handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

/**
 * Confirm of the add-to-blacklist dialog: adds the profile's target id to the blacklist.
 */
class AddFriendClickListener2 implements View.OnClickListener {
    final AddToBlackListClickListener listener;
    final View addFriendView;

    AddFriendClickListener2(AddToBlackListClickListener addToBlackListClickListener, View view) {
        this.listener = addToBlackListClickListener;
        this.addFriendView = view;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Disables the view captured at construction rather than the clicked view v.
        this.addFriendView.setEnabled(false);
        // Both messages carry the target id as obj and differ only in their what code, 0 here and
        // 1 in the next line.
        Message successMessage = AtmProfileActivity.getActionHandler(this.listener.activity).obtainMessage(0, AtmProfileActivity.getTargetId(this.listener.activity));
        Message failureMessage = AtmProfileActivity.getActionHandler(this.listener.activity).obtainMessage(1, AtmProfileActivity.getTargetId(this.listener.activity));
        // Argument order is the target id, then the what=1 message, then the what=0 message.
        AtmContext2.getSessionContext().addToBlacklist(AtmProfileActivity.getTargetId(this.listener.activity), failureMessage, successMessage);
    }
}
