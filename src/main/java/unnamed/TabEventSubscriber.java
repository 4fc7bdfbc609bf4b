/*
 * Receives tab index events and forwards only index 1 to the activity's onTabIndexEvent; all other
 * indexes are ignored.
 */
package unnamed;

import com.taobao.refundorder.RefundOrderListActivity;

import pnf.this_.object.does.not.Exist;

public class TabEventSubscriber implements EventHandler2 {

    final RefundOrderListActivity activity;

    public TabEventSubscriber(RefundOrderListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onEvent(Prioritized event) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast assumes that every delivered event is a TabIndexEvent; any other Prioritized
        // type throws ClassCastException.
        handleEvent((TabIndexEvent) event);
    }

    public void handleEvent(TabIndexEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        if (event.getIndex() == 1) {
            RefundOrderListActivity.onTabIndexEvent(activity);
        }
    }
}
