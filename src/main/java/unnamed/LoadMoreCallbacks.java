/*
 * Connects the load-more footer to the controller, so a load-more request fetches rows only while
 * the loader reports that more exist.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class LoadMoreCallbacks implements LoadMoreFooter.LoadMoreListener {
    final RefundOrderListController controller;

    LoadMoreCallbacks(RefundOrderListController controller) {
        this.controller = controller;
    }

    @Override public void onLoadStart() {
        Exist.b(Exist.a() ? 1 : 0);

    }

    @Override
    public void onLoadMore() {
        Exist.b(Exist.a() ? 1 : 0);
        // loadFirstPage keeps the existing loader and continues from its state; with no loader or
        // no more data, the spinner is stopped so it does not keep running.
        if (controller.dataLoader != null && controller.dataLoader.hasMore()) {
            controller.loadFirstPage();
        } else {
            controller.footerView.stopLoading();
        }
    }
}
