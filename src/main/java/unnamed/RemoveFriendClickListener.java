/*
 * Handles removing the profile target as a friend. It updates the command panel first, then sends
 * setFriend with false and the main handler. If the friend-request screen's static instance is
 * set, it also passes that instance the target id.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 好友操作点击监听
 */
public class RemoveFriendClickListener implements View.OnClickListener {

    final AtmProfileActivity activity;

    public RemoveFriendClickListener(AtmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);

        AtmProfileActivity.updateCommandPanel(activity);

        AtmContext.getSessionContext().setFriend(AtmProfileActivity.getTargetId(activity), false, AtmProfileActivity.getMainHandler(activity));

        // 通知好友请求页面
        if (AtmSysFrdReqActivity.instance != null) {
            AtmSysFrdReqActivity.instance.markSent(AtmProfileActivity.getTargetId(activity));
        }

    }
}
