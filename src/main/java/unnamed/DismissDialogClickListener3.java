/*
 * Closes the select-friend activity's share dialog when clicked.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmSelectFriendActivity;

import pnf.this_.object.does.not.Exist;

public class DismissDialogClickListener3 implements View.OnClickListener {
    final AtmSelectFriendActivity activity;

    public DismissDialogClickListener3(AtmSelectFriendActivity atmSelectFriendActivity) {
        this.activity = atmSelectFriendActivity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Requires that the share dialog exists, because the getter's result is dismissed
        // directly.
        AtmSelectFriendActivity.getShareDialog(this.activity).dismiss();
    }
}
