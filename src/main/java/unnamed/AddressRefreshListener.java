/*
 * Click handler that copies the current address state from the fragment's address repository into
 * its adapter: whether an address exists, the user name, and whether a mobile number is present.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.messagecenter.fragment.MessageFragment;

/**
 * 重新构建地址监听事件。
 */
public class AddressRefreshListener implements View.OnClickListener {

    public AddressRefreshListener(MessageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /** 主业务界面 */
    final MessageFragment fragment;

    // -----------------------------------------------------------------------------

    @SuppressWarnings("synthetic-access")
    @Override
    public void onClick(View v) {
        fragment.getAdapter().setHasAddress(fragment.getAddressRepo().hasAddress());
        fragment.getAdapter().setUserName(fragment.getAddressRepo().getUserName());
        // The adapter receives only a flag, which is true when StringUtils2.isEmpty reports the
        // mobile as non-empty.
        fragment.getAdapter().setHasMobile(!StringUtils2.isEmpty(fragment.getAddressRepo().getMobile()));
    }
}
