/*
 * Click handler that has the message center bundle run its "changeaddress" action with the
 * fragment's activity and no extra argument, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.order.ui.list.OrderListBaseFragment;

/**
 * 修改地址的 点击事件
 *
 */
public class ChangeAddressClickListener4 implements View.OnClickListener {

    final OrderListBaseFragment fragment;
    
    public ChangeAddressClickListener4(OrderListBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        MessageCenterBundle.getInstance().execute(fragment.getActivity(), "changeaddress", null);
    }
}
