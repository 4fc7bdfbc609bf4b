/*
 * Handles the add-friend button, which first disables itself. If the target is not blacklisted, an
 * add-friend request is sent for the profile's target. If the target is blacklisted, a prompt asks
 * first: confirming removes the target from the blacklist and adds the friend in that step's
 * callback, while cancelling re-enables the button.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 添加好友的点击监听
 */
public class AddFriendClickListener implements View.OnClickListener {

    final AtmProfileActivity activity;

    public AddFriendClickListener(AtmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Exist.mark(Exist.check() ? 1 : 0);

        // 点击后禁用自身，避免连点多次
        v.setEnabled(false);
        if (AtmProfileActivity.isBlacklistedState(activity)) {

            // The prompt shows the display name, or the target id when the name has no text; only
            // the cancel listener restores the button, while the confirm listener leaves it
            // disabled.
            DialogUtils.showConfirmDialog(activity, null, activity.getString(
                    R.string.add_contact_which_in_black_list,
                    StringUtils.hasText(AtmProfileActivity.getDisplayName(activity)) ? AtmProfileActivity.getDisplayName(activity) : AtmProfileActivity.getTargetId(activity)),
                                          activity.getString(R.string.cancel),
                                          new ReenableViewClickListener(this, v),
                                          null,
                                          null,
                                          activity.getString(R.string.ensure), new ConfirmAddClickListener(this));
        } else {

            // 添加好友
            AtmContext.getSessionContext().addFriend(AtmProfileActivity.getTargetId(activity), AtmProfileActivity.getAddFriendHandler(activity));
        }
    }
}
