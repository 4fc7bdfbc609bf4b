/*
 * Click handler that starts the Intent the fragment's address repository reports as its target.
 * The intent is read at click time, not when the listener is built.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.messagecenter.fragment.MessageFragment;

/**
 * 按照跳转意图构建监听事件。
 */
public class IntentClickListener implements View.OnClickListener {

    public IntentClickListener(MessageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /** 主业务界面 */
    final MessageFragment fragment;

    // -----------------------------------------------------------------------------

    @SuppressWarnings("synthetic-access")
    @Override
    public void onClick(View v) {
        fragment.startActivity(fragment.getAddressRepo().getTargetIntent());
    }
}
