/*
 * Shows a bundle's footer row. bindData takes a CartComponent and fills three labels from its
 * sections: the total price in the heavy font, the item count, and the weight title. It hides each
 * label whose section is null, and hides the whole row when no component is held. getData hands
 * back the held component.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class CartBundleBottomViewHolder extends CartViewHolderBase{
	
	private CartComponent bundleItem = null;

	public CartBundleBottomViewHolder(Context context,
			CartMessageSender controller) {
		super(context, controller);
	}
	
	@Override
	protected View createView() {
		return LayoutInflater.from(context).inflate(R.layout.cart_list_bottom_item, null);
	}

	@Override
	public void bindData(Component3 item, int p, View v) {
		CartLog.debug("CartBundleBottomViewController", "set Data");
		// An item of any other type keeps the component from the previous bind, so the row goes on
		// showing it. Only a first bind with such an item hides the row.
		if (item instanceof CartComponent) {
			bundleItem = (CartComponent)item;
		}
		// This method draws into the view stored by getView, not into the v argument, so getView
		// must run before bindData.
		if (bundleItem == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			BundlePayComponent totalPriceItem = bundleItem.getTitleSection();
			BundleQuantityComponent totalCountItem = bundleItem.getActionSection();
			BundleWeightComponent totalWeightItem = bundleItem.getContentSection();
			TextView countTotal = (TextView)view.findViewById(R.id.tv_group_total_count);
			TextView weightTotal = (TextView)view.findViewById(R.id.tv_group_total_weight);
			TextView priceTotal = (TextView)view.findViewById(R.id.tv_group_total_price);
			if (totalPriceItem != null) {
				priceTotal.setTypeface(getHeavyTypeface(context));
				// A null or empty title becomes an empty string rather than null text.
				priceTotal.setText(TextUtils.isEmpty(totalPriceItem.getPriceTitle()) ? "" : totalPriceItem.getPriceTitle());
				priceTotal.setVisibility(View.VISIBLE);
			} else {
				priceTotal.setVisibility(View.GONE);
			}
			if (totalCountItem != null) {
				countTotal.setText("共 " + totalCountItem.getQuantity() + " 件商品");
				countTotal.setVisibility(View.VISIBLE);
			} else {
				countTotal.setVisibility(View.GONE);
			}
			if (totalWeightItem != null) {
				weightTotal.setText(TextUtils.isEmpty(totalWeightItem.getTitle()) ? "" : totalWeightItem.getTitle());
				weightTotal.setVisibility(View.VISIBLE);
			} else {
				weightTotal.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public String getType() {
		return null;
	}

	@Override
	public Component3 getData() {
		return this.bundleItem;
	}
}
