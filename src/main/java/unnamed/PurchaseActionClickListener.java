/*
 * Click listener for the purchase action that starts order creation through the builder's
 * executeCreateOrder, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.PurchaseViewBuilder;

public class PurchaseActionClickListener implements View.OnClickListener{

    final PurchaseViewBuilder builder;

    public PurchaseActionClickListener(PurchaseViewBuilder builder){
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.executeCreateOrder();
    }
}
