/*
 * Confirm button of AddFriendClickListener's blacklisted-target prompt; it requests removal from
 * the blacklist, with message 4 obtained from the profile's load handler for success and message 5
 * for failure.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

class ConfirmAddClickListener implements View.OnClickListener {

    final AddFriendClickListener owner;


    ConfirmAddClickListener(AddFriendClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);

        // 移出黑名单，成功后再添加好友
        Message okMessage = AtmProfileActivity.getLoadHandler(owner.activity).obtainMessage(4);
        Message failMessage = AtmProfileActivity.getLoadHandler(owner.activity).obtainMessage(5);
        // The failure message is passed before the success message.
        AtmContext.getSessionContext().updateBlacklist(AtmProfileActivity.getTargetId(owner.activity), true, failMessage, okMessage);
    }
}
