/*
 * Opens a chat with the profile's target, passing the chat navigator the target id and display
 * name along with a false flag.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 详细资料界面的操作按钮点击监听
 */
public class ProfileActionClickListener2 implements View.OnClickListener {

    /**
     * Source of the target id and display name, both read at click time.
     */
    final AtmProfileActivity activity;

    public ProfileActionClickListener2(AtmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);

        // 打开Chat
        ChatNavigator.getInstance().openChat(activity, false, AtmProfileActivity.getTargetId(activity),
                AtmProfileActivity.getDisplayName(activity));
    }
}
