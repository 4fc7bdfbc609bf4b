/*
 * Click handler that asks the fragment's action bar listener for a target intent and starts it
 * from the fragment, whichever view was clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.order.ui.list.OrderListBaseFragment;

public class OrderDetailClickListener implements View.OnClickListener {

    final OrderListBaseFragment fragment;

    public OrderDetailClickListener(OrderListBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = this.fragment.mActionBarListener.getTargetIntent();
        this.fragment.startActivity(intent);
    }
}
