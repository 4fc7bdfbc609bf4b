/*
 * Binds the top header row of the cart list: it inflates the header layout and, for an
 * OrderComponent, shows the first promotion tip as the title, or hides the title when there is
 * none.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 最上面的头部条目
 *
 */
public class CartHeadView extends CartViewHolderBase {

    public  CartHeadView(Context context, CartMessageSender params) {
        super(context, params);
    }
    @Override
    protected View createView() {
        return LayoutInflater.from(this.context).inflate(R.layout.cart2_list_item_head, null);
    }

	private OrderComponent headItem;
	@SuppressWarnings("deprecation")
    @Override
	public void bindData(Component3 cartItem, int position, View view) {
		// Any other component type skips the whole bind, so the view and the stored headItem stay
		// as an earlier bind left them.
		if (cartItem instanceof OrderComponent) {
			this.headItem = (OrderComponent)cartItem;
			if (this.headItem == null){
				this.view.setVisibility(View.GONE);
			} else {
				this.view.setVisibility(View.VISIBLE);

				 TextView cartGoodsTitleView = (TextView) this.view.findViewById(R.id.cart_head_tv);
			        if (this.headItem != null && this.headItem.getPromotion() != null
			        		&& this.headItem.getPromotion().getTipList() != null && this.headItem.getPromotion().getTipList().size()>0) {
			            // Only the first tip is shown. For example, a list of three tips displays
			            // just element 0, and an empty or null string becomes empty text.
			            String title = this.headItem.getPromotion().getTipList().get(0);
			            cartGoodsTitleView.setText(TextUtils.isEmpty(title) ? "" : title);
			            cartGoodsTitleView.setVisibility(View.VISIBLE);
			        } else {
			        	cartGoodsTitleView.setVisibility(View.GONE);
			        }
			}
		}
	}

    @Override
    public String getType() {
        return null;
    }

    @Override
	public Component3 getData() {
		return this.headItem;
	}
}
