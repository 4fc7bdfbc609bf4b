/*
 * Click handler that asks MessageListActivity to request messages again for this activity, passing
 * false and true. What the two flags select is decided inside requestMessages.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.messagecenter.activity.MessageListActivity;

/**
 * 切换原始列表显示、业务交易列表监听事件。
 */
public class ToggleClickListener implements View.OnClickListener {

    public ToggleClickListener(MessageListActivity activity) {
        super();
        this.activity = activity;
    }

    /** 主业务界面 */
    final MessageListActivity activity;

    // -----------------------------------------------------------------------------

    @SuppressWarnings("synthetic-access")
    @Override
    public void onClick(View v) {
        MessageListActivity.requestMessages(activity, false, true);
    }
}
