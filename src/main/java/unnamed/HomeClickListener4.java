/*
 * Handles the button on the empty-order error view that configureErrorView builds: each click
 * passes one fixed web address to Nav, which is created from the controller's activity.
 */
package unnamed;

import android.view.View;

import com.taobao.android.nav.Nav;

import pnf.this_.object.does.not.Exist;

class HomeClickListener4 implements View.OnClickListener {
    final RefundOrderListController controller;

    HomeClickListener4(RefundOrderListController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        Nav.a(controller.activity).b("http://m.shop.example/index.htm");
    }
}
