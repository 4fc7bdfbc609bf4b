/*
 * Forwards action bar events to the order list manager, which switches between the web panel and
 * the native list; events with a null type are dropped.
 */
package unnamed;

import com.taobao.order.ui.list.callback.ActionBarCallback;

class ActionBarEventListener implements ActionBarCallback.OnActionBarEventListener {
    
    final OrderListViewManager manager;

    ActionBarEventListener(OrderListViewManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onActionBarEvent(ActionBarCallback.ActionBarEventType type, String url) {
        if (type != null) {
        	manager.handleActionBarEvent(type, url);
        }
    }
}
