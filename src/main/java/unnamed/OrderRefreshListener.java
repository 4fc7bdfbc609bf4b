/*
 * Event handler that flags the order list fragment for refresh and reloads it when a tab index
 * event carries index 1. Other indices are ignored.
 */
package unnamed;

import com.taobao.order.ui.list.OrderListFragment;

/**
 * 从新加载 事件
 *
 */
public class OrderRefreshListener implements EventHandler2 {

    final OrderListFragment fragment;

    public OrderRefreshListener(OrderListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handle(Prioritized event) {
        // Each event passed here must be a TabIndexEvent, or the cast throws.
        handleTabIndex((TabIndexEvent) event);
    }
    
    public void handleTabIndex(TabIndexEvent tabEvent) {
        if (tabEvent.getIndex() == 1) {
            this.fragment.mFlagNeedRefresh = true;
            this.fragment.refreshActivity();
        }
    }

}
