/*
 * Click handler that sends the buyer to the login screen. It asks the fragment's address
 * repository to start login from the fragment's host activity.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.messagecenter.fragment.MessageFragment;

/**
 * 让买家重新登录监听事件。
 */
public class AddressLoginListener implements View.OnClickListener {

    public AddressLoginListener(MessageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /** 主业务界面 */
    final MessageFragment fragment;

    // -----------------------------------------------------------------------------

    @SuppressWarnings("synthetic-access")
    @Override
    public void onClick(View v) {
        // The activity is looked up at click time, not when the listener is built.
        fragment.getAddressRepo().login(fragment.getActivity()); // 直接跳登录界面
    }
}
