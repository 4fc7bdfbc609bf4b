/*
 * Runs after a friend is added from the profile screen. It shows a success toast and refreshes the
 * friend views. When the friend-request screen's static instance exists, it also passes that
 * instance the target id.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 添加好友成功处理Handler
 */
public class AddFriendSuccessHandler implements Handler.Callback {
    final AtmProfileActivity activity;

    public AddFriendSuccessHandler(AtmProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.mark(Exist.check() ? 1 : 0);
        // 添加成功，Toast提示
        DialogUtils.showToast(activity, activity.getString(R.string.add_succeed));

        // 更新好友界面
        AtmProfileActivity.notifyFriendChanged(activity);

        // 通知好友请求页面
        if (AtmSysFrdReqActivity.instance != null) {
            AtmSysFrdReqActivity.instance.markFailed(AtmProfileActivity.getTargetId(activity));
        }
        // Returning true stops the Handler's own handleMessage from running for this message.
        return true;
    }
}
