/*
 * Forwards a click on the bound BottomBarView to a presenter as a cart action, reaching it through
 * BottomBarView's access$200 and access$300 helpers.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.sku.presenter.bottombar.IBottomBarPresenter;
import com.taobao.tao.sku.view.bottombar.BottomBarView;

import pnf.this_.object.does.not.Exist;

public class BottomBarCartClickListener implements View.OnClickListener {
    final BottomBarView barView;

    public BottomBarCartClickListener(BottomBarView barView) {
        this.barView = barView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null from access$200 drops the click, so onCartBtnClicked is never called in that
        // case.
        if (BottomBarView.access$200(this.barView) != null) {
            ((IBottomBarPresenter) BottomBarView.access$300(this.barView)).onCartBtnClicked();
        }
    }
}
