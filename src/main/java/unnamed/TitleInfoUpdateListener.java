/*
 * Click handler that copies the address flag, the user name and whether a mobile number exists
 * from the fragment's action bar listener into its title view. An empty mobile number counts as
 * none.
 */
package unnamed;

import android.view.View;

import com.taobao.order.ui.list.OrderListBaseFragment;

public class TitleInfoUpdateListener implements View.OnClickListener {

    final OrderListBaseFragment fragment;
    
    public TitleInfoUpdateListener(OrderListBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.titleTextView.setHasAddress(this.fragment.mActionBarListener.hasAddress());
        fragment.titleTextView.setUserName(this.fragment.mActionBarListener.getUserName());
        boolean hasMobile = !StringUtils2.isEmpty(this.fragment.mActionBarListener
                .getMobile());
        fragment.titleTextView.setHasMobile(hasMobile);
    }
}
