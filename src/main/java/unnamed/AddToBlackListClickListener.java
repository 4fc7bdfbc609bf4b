/*
 * Asks for confirmation before blacklisting the profile target, and nothing happens until the
 * ensure button is pressed. The ensure listener receives this listener and the clicked view, while
 * the cancel listener does nothing.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 加入黑名单的点击按钮监听
 */
public class AddToBlackListClickListener  implements View.OnClickListener {

    /**
     * Gives the dialog its context and strings.
     */
    final AtmProfileActivity activity;

    public AddToBlackListClickListener(AtmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Exist.mark(Exist.check() ? 1 : 0);

        // 弹出确定对话框
        DialogUtils.showConfirmDialog(activity,
                                      activity.getString(R.string.add_into_black_list_title),
                                      activity.getString(R.string.add_into_black_list_tip),
                                      activity.getString(R.string.cancel), new CancelBlackListClickListener(this), null, null,
                                      activity.getString(R.string.ensure), new AddFriendClickListener2(this, v));

    }
}
