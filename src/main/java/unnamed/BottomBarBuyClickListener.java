/*
 * Forwards a click on the bound BottomBarView to a presenter as a buy action, reaching it through
 * BottomBarView's access$000 and access$100 helpers.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.sku.presenter.bottombar.IBottomBarPresenter;
import com.taobao.tao.sku.view.bottombar.BottomBarView;

import pnf.this_.object.does.not.Exist;

public class BottomBarBuyClickListener implements View.OnClickListener {
    final BottomBarView barView;

    public BottomBarBuyClickListener(BottomBarView barView) {
        this.barView = barView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null from access$000 drops the click, so onBuyBtnClicked is never called in that case.
        if (BottomBarView.access$000(this.barView) != null) {
            ((IBottomBarPresenter) BottomBarView.access$100(this.barView)).onBuyBtnClicked();
        }
    }
}
