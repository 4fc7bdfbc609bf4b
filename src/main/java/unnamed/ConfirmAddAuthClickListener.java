/*
 * Confirm button of AddFriendWithAuthClickListener's blacklisted-target prompt; it requests
 * removal from the blacklist, with message 6 to be sent on success and message 7 on failure.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

class ConfirmAddAuthClickListener implements View.OnClickListener {

    final AddFriendWithAuthClickListener owner;

    ConfirmAddAuthClickListener(AddFriendWithAuthClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);

        // 移出黑名单，成功后再直接添加好友
        Message okMessage = AtmProfileActivity.getLoadHandler(owner.activity).obtainMessage(6);
        Message failMessage = AtmProfileActivity.getLoadHandler(owner.activity).obtainMessage(7);
        // The failure message comes before the success message in this call's arguments.
        AtmContext.getSessionContext().updateBlacklist(AtmProfileActivity.getTargetId(owner.activity), true, failMessage, okMessage);
    }
}
