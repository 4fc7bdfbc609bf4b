/*
 * Shows the title row above invalid items: bindData keeps the last SimpleCartComponent it receives
 * and shows the inflated layout only once one has been bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 无效商品的标题项
 *
 */
public class CartInvalidItemView extends CartViewHolderBase {

    private SimpleCartComponent item = null;

    public CartInvalidItemView(Context context, CartMessageSender params) {
        super(context, params);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(this.context).inflate(R.layout.cart_list_invalid_item, null);
    }

    @Override
    public void bindData(Component3 cartItem, int position, View view) {
        // Other component types do not clear item, so the row stays visible if an earlier bind set
        // one.
        if (cartItem instanceof SimpleCartComponent) {
            this.item = (SimpleCartComponent) cartItem;
        }
        if (this.item == null){
            this.view.setVisibility(View.GONE);
        }else {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public Component3 getData() {
        return this.item;
    }

}
