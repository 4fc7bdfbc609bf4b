/*
 * Click handler for the back control of the message list screen. It finishes the activity it was
 * built with and does no other cleanup or navigation.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.messagecenter.activity.MessageListActivity;

/**
 * 返回执行监听事件。
 */
public class BackClickListener3 implements View.OnClickListener {

    public BackClickListener3(MessageListActivity activity) {
        super();
        this.activity = activity;
    }

    /** 主业务界面 */
    final MessageListActivity activity;

    // -----------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        activity.finish(); // 直接关闭
    }
}
