/*
 * Handles the retry button on the network error view: it calls refresh, which empties the rows and
 * pages and restarts the loader with the activity's force-refresh flag.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class RetryClickListener implements View.OnClickListener {
    final RefundOrderListController controller;

    RetryClickListener(RefundOrderListController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        //对于网络失败的错误页，点击后进行重新请求刷新数据
        controller.refresh(controller.activity.isForceRefresh());
    }
}
