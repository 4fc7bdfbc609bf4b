/*
 * Pull-to-refresh callback that asks the order list fragment to request its data again, passing
 * true and a null second argument.
 */
package unnamed;

import com.taobao.order.ui.list.OrderListFragment;

public class PullRefreshListener2 implements PullToRefresh.RefreshCallback {
    
    final OrderListFragment fragment;

    public PullRefreshListener2(OrderListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.requestData(true, null);   
    }

}
