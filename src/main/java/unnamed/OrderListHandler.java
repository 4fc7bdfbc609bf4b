/*
 * Handler that turns page messages queued by OrderListPagerItem.sendPageMessage into order
 * requests. It records network timing, then calls requestOrders with the owner's selected tab and
 * the message's "page" and "search" values.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class OrderListHandler extends Handler{

    final OrderListPagerItem owner;

    OrderListHandler(OrderListPagerItem owner){
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message){
        if (message != null && message.getData() != null)
        {
            OrderMonitor.recordNetTime(OrderMonitor.orderListPageName, OrderMonitor.netTimeMeasure);
        }
        // "search" is absent when no search key was set, so getString gives null and requestOrders
        // takes the unfiltered path.
        owner.requestOrders(owner.selectedInfo, message.getData().getString("page"), message.getData().getString("search"));
    }

}
