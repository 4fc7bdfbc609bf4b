/*
 * Shows the seller row of an order: the shop name, the shop icon and a container that can be
 * tapped to open the shop. createView inflates the layout and caches these three views; accepts
 * relies on them and writes the first SellerComponent found in the cell into them. The cell's
 * storage component sets whether the row is tappable and is sent with the click event. accepts
 * rejects a cell only when the component list or the storage component is null, and accepts it
 * even when no seller component is present.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.biz.SellerComponent;

public class SellerHolder extends AbsHolder<OrderCell> {

	/**
	 * The tap target. Each bind either sets a new listener on it or clears it, so a reused holder
	 * never keeps the previous order's click behaviour.
	 */
	private View sellerContainer;

	private TextView shopNameView;

	/** 店铺图标 */
	private AliImageView shopIconView;

	public SellerHolder(Context context) {
        super(context);
    }

	@Override
	protected View createView(ViewGroup container) {
		ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_seller, container, false);

		shopNameView = (TextView) rootView.findViewById(R.id.tv_shopName);
		shopIconView = (AliImageView) rootView.findViewById(R.id.order_icon_shop);
		sellerContainer = rootView.findViewById(R.id.rl_seller);

		return rootView;
	}

	@Override
	protected boolean accepts(final OrderCell cell) {
		// The storage component is needed later for the shop-disabled flag and as the click event
		// payload, so it is checked here before any views are touched.
		if (cell.getComponentList() == null || cell.getStorageComponent() == null) {
			return false;
		}
		for (Component com:cell.getComponentList()) {
			if (com != null && com instanceof SellerComponent) {
				SellerComponent seller = (SellerComponent) com;
				String shopName = null;
				// Text falls back from shop name to shop nick to an empty string. For example, an
				// empty name and the nick "abc" show "abc".
				if (TextUtils.isEmpty(seller.getShopName())) {
					if (TextUtils.isEmpty(seller.getShopNick())) {
						shopName = "";
					} else {
						shopName = seller.getShopNick();
					}
				} else {
					shopName = seller.getShopName();
				}
				shopNameView.setText(shopName);

				// Only the icon view is null-checked, so the layout may omit it; a missing name
				// view or container is not tolerated.
				if(shopIconView != null) {
                    final String shopIcon = seller.getShopIcon();
                    if (!TextUtils.isEmpty(shopIcon)) {
                        ImageManagerHelper.getInstance().display(shopIcon, shopIconView, false);
                    } else {
                        shopIconView.setImageResource(R.drawable.order_tb_icon_detail_shop);
                    }
                }

				// The listener and the trailing arrow are set together so the arrow appears only
				// when the row is tappable; the else branch removes both for reused views.
				if (!cell.getStorageComponent().isShopDisable()) {
					sellerContainer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							sendEvent(9, new EventParam(cell.getStorageComponent()));
						}
					});
					Drawable right = context.getResources().getDrawable(R.drawable.order_head_arrow);
					// setCompoundDrawables draws nothing without bounds, so the arrow is sized to
					// its minimum width and height here.
					right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
					shopNameView.setCompoundDrawables(null, null, right, null);
				} else {
					sellerContainer.setOnClickListener(null);
					shopNameView.setCompoundDrawables(null, null, null, null);
				}
				// Only the first SellerComponent in the list is bound; any later ones are ignored.
				return true;
			}
		}
		// A cell with no seller component is still accepted, and the views keep whatever they last
		// showed.
		return true;
	}

	/**
	 * 工厂类
	 */
	public static class Factory implements ICellHolderFactory {

		@Override
		public AbsHolder createHolder(Context context) {
			return newHolder(context);
		}

		/**
		 * Returns the concrete type so callers that need a SellerHolder don't have to cast the
		 * result of createHolder.
		 */
		public SellerHolder newHolder(Context context) {
			return new SellerHolder(context);
		}

	}

}
