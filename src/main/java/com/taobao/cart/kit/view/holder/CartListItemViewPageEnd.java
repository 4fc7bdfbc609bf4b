/*
 * Shows the end-of-list row: createView inflates a fixed layout with no child views wired up, and
 * refreshView shows the row only when the bound component is a CartPageEndComponent and hides it
 * for any other type.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.cart.kit.R;
import com.taobao.cart.protocol.model.CartPageEndComponent;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;

public class CartListItemViewPageEnd extends CartBaseViewHolder {

	public CartListItemViewPageEnd(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		view = View.inflate(context, R.layout.cart_listview_item_page_end,
				null);
		return view;
	}

	@Override
	protected void refreshView() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		if (component instanceof CartPageEndComponent) {
			view.setVisibility(View.VISIBLE);

		} else {
			view.setVisibility(View.GONE);
		}
	}

}
