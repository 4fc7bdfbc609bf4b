/*
 * Passes a click on the bound BuyNumView's decrement control to the IBuyNumPresenter returned by
 * access$100.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.sku.presenter.buynum.IBuyNumPresenter;
import com.taobao.tao.sku.view.buynum.BuyNumView;

import pnf.this_.object.does.not.Exist;

public class BuyNumDecrementClickListener implements View.OnClickListener {
    final BuyNumView numView;

    public BuyNumDecrementClickListener(BuyNumView numView) {
        this.numView = numView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null from access$000 drops the click, and no presenter call is made.
        if (BuyNumView.access$000(this.numView) != null) {
            ((IBuyNumPresenter) BuyNumView.access$100(this.numView)).onDecrementBtnClicked();
        }
    }
}
