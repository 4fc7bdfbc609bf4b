/*
 * When run, records two render timings for the order list page through OrderMonitor: first the
 * render measure, then the show-page measure.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ControllerRefreshTask implements Runnable {

    final OrderListPagerItem controller;
    ControllerRefreshTask(OrderListPagerItem controller) {
        this.controller = controller;
    }
    @Override
    public void run(){
        Exist.b(Exist.a() ? 1 : 0);
        OrderMonitor.recordUiRenderTime(OrderMonitor.orderListPageName, OrderMonitor.uiRenderMeasure);
        OrderMonitor.recordUiRenderTime(OrderMonitor.orderListPageName, OrderMonitor.showPageMeasure);
    }

}
