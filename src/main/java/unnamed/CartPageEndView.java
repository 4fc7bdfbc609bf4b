/*
 * Provides the row at the end of the cart list. It is visible once a FooterComponent has been
 * bound, hidden until then, and handles no input.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 页尾，占位显示，无功能性的 
 *
 */
public class CartPageEndView extends CartViewHolderBase {

	private FooterComponent endItem = null;
	
    public  CartPageEndView(Context context, CartMessageSender params) {
        super(context, params);
        CartLog.info("cart3", "new CartPageEndItem()");
    }
	
    @Override
	protected View createView() {
		return LayoutInflater.from(this.context).inflate(R.layout.cart_page_end_item, null);
	}
	
	@Override
	public void bindData(Component3 cartItem, int position, View view) {
		// Binding any other type keeps the earlier footer, so visibility follows the last
		// FooterComponent seen.
		if (cartItem instanceof FooterComponent) {
			this.endItem = (FooterComponent) cartItem;
		}
		if (this.endItem == null){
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
		return this.endItem;
	}

}
