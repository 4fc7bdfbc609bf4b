/*
 * Routes a click on the bottom bar's confirm control to one of three IBottomBarPresenter
 * callbacks, chosen by the OperationMode that access$500 returns for the bound BottomBarView.
 * Nothing happens when access$400 yields null.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.sku.presenter.bottombar.IBottomBarPresenter;
import com.taobao.tao.sku.view.bottombar.BottomBarView;

import pnf.this_.object.does.not.Exist;

public class BottomBarConfirmClickListener implements View.OnClickListener {
    final BottomBarView barView;

    public BottomBarConfirmClickListener(BottomBarView barView) {
        this.barView = barView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (BottomBarView.access$400(this.barView) != null) {
            // CONFIRM_CART maps to onCartBtnClicked and CONFIRM_BUY to onBuyBtnClicked. Any other
            // mode, null included, falls through to onConfirmBtnClicked. access$500 is read once
            // for each comparison it reaches.
            if (BottomBarView.access$500(this.barView) == BottomBarView.OperationMode.CONFIRM_CART) {
                ((IBottomBarPresenter) BottomBarView.access$600(this.barView)).onCartBtnClicked();
            } else if (BottomBarView.access$500(this.barView) == BottomBarView.OperationMode.CONFIRM_BUY) {
                ((IBottomBarPresenter) BottomBarView.access$700(this.barView)).onBuyBtnClicked();
            } else {
                ((IBottomBarPresenter) BottomBarView.access$800(this.barView)).onConfirmBtnClicked();
            }
        }
    }
}
