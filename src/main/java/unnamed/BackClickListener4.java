/*
 * Click listener that passes the clicked view to the builder's activity back-click handler and
 * does nothing else.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.PurchaseViewBuilder;

public class BackClickListener4 implements View.OnClickListener{

    final PurchaseViewBuilder builder;

    public BackClickListener4(PurchaseViewBuilder builder){
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.activity.onBackClicked(v);
    }
}
