/*
 * List adapter for the purchase page. It adds one view type for villager components on top of the
 * base PurchaseViewType values, and it lets HolderFactory supply view holders by component tag
 * before falling back to the base adapter.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

class PurchaseListAdapter extends PurchaseAdapter {

	PurchaseListAdapter(Context context) {
		super(context);
	}

	@Override
	protected PurchaseViewHolder getViewHolder(int position) {
		ComponentBase component = components.get(position);
		// HolderFactory is tried first; a null holder leaves the choice to the base adapter.
		PurchaseViewHolder holder = HolderFactory.createHolder(context, component.getTag());
		if (holder != null) {
			return holder;
		}

		return super.getViewHolder(position);
	}

	@Override
	protected int getNativeViewTypeCount() {
		// One more than the base count, so index PurchaseViewType.size() is reserved for villager
		// rows.
		return PurchaseViewType.size() + 1;
	}

	@Override
	protected int getNativeViewType(int position) {
		// A null list or a position past its end maps to the UNKNOWN type.
		if (components != null && position < components.size()) {
			ComponentBase component = components.get(position);
			if(component instanceof VillagerComponent){
				return PurchaseViewType.size();
			}
			return super.getNativeViewType(position);
		}
		return PurchaseViewType.UNKNOWN.getIndex();
	}

}
