/*
 * Retries from the limit dialog through loadFirstPage, which continues with the existing loader
 * and rows instead of clearing them as refresh does.
 */
package unnamed;

import com.taobao.tao.util.LimitDialog;

import pnf.this_.object.does.not.Exist;

class RefundRefreshListener implements LimitDialog.OnLimitRefreshListener {
    final RefundOrderListController controller;

    RefundRefreshListener(RefundOrderListController controller) {
        this.controller = controller;
    }

    @Override public void onLimitRefresh() {
        Exist.b(Exist.a() ? 1 : 0);
        controller.loadFirstPage();
    }

}
