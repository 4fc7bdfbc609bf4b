/*
 * A click calls onIncrementBtnClicked on the IBuyNumPresenter from access$300, but only when
 * access$200 of the bound BuyNumView is non-null. Otherwise the click is ignored.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.sku.presenter.buynum.IBuyNumPresenter;
import com.taobao.tao.sku.view.buynum.BuyNumView;

public class BuyNumIncrementClickListener implements View.OnClickListener {
    final BuyNumView numView;

    public BuyNumIncrementClickListener(BuyNumView numView) {
        this.numView = numView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (BuyNumView.access$200(this.numView) != null) {
            ((IBuyNumPresenter) BuyNumView.access$300(this.numView)).onIncrementBtnClicked();
        }
    }
}
