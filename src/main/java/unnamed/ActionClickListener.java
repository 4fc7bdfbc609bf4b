/*
 * Click handler that passes the fragment's host activity to the fragment's action bar listener on
 * each click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.order.ui.list.OrderListBaseFragment;

public class ActionClickListener implements View.OnClickListener {

    final OrderListBaseFragment fragment;

    public ActionClickListener(OrderListBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        this.fragment.mActionBarListener.onActionClick(this.fragment.getActivity());
    }

}
