/*
 * Displays two product cards side by side from a Pair of ProductProtoData, one ProductProto per
 * card. createView inflates the layout once and wraps its left and right halves; bindData hands
 * pair.first and pair.second to the two cards. Each card remembers the item id, type, seller and
 * track info from its last binding. A tap then passes a GoToProductDetail built from them to the
 * default EventBus through its c method.
 */
package com.taobao.cun.bundle.market.ui.holder;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.market.event.GoToProductDetail;
import com.taobao.cun.bundle.market.model.ProductProtoData;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

public class ProductPairHolder implements IComponentHolder {

	public LinearLayout rootView;

	public ProductProto leftProduct;

	public ProductProto rightProduct;

	@Override
	public View createView(Context context, ViewGroup parent) {
		if (rootView == null) {
			rootView = (LinearLayout) View.inflate(context,
					R.layout.component_market_product_pair, null);
			leftProduct = new ProductProto(rootView.findViewById(R.id.left_product));
			rightProduct = new ProductProto(rootView.findViewById(R.id.right_product));
		}
		return rootView;
	}

	@Override
	public void bindData(int position, ComponentDataWrapper data, IComponentFeature feature) {
		@SuppressWarnings("unchecked")
		Pair<ProductProtoData, ProductProtoData> pair = (Pair<ProductProtoData, ProductProtoData>) data.getData();
		leftProduct.bind(pair.first);
		rightProduct.bind(pair.second);
	}

	@Override
	public void release() {
		
	}

	static class ProductProto implements View.OnClickListener {

		public View itemView;

		public ImageView imageView;

		public TextView nameView;

		public TextView priceView;
		
		public TextView salesView;
		
		public TextView postageView;
		
		private int itemType;

		private String sellerId;

		private String itemId;

		private String trackInfo;
		
		public ProductProto(View view) {
			itemView = view;
			imageView = (ImageView) view.findViewById(R.id.product_image);
			nameView = (TextView) view.findViewById(R.id.product_name);
			postageView = (TextView) view.findViewById(R.id.product_postage);
			salesView = (TextView) view.findViewById(R.id.product_sales);
			priceView = (TextView) view.findViewById(R.id.product_price);
			// Stores this card on its root view as the tag; the card is also its own click
			// listener.
			itemView.setTag(this);
			itemView.setOnClickListener(this);
		}

		public void bind(ProductProtoData data) {
			// A missing product leaves the card INVISIBLE, keeping its half of the row, and
			// clearing itemId turns later taps into no-ops. Type, seller and track info keep their
			// old values.
			if (data == null) {
				itemId = null;
				itemView.setVisibility(View.INVISIBLE);
				return;
			}
			itemId = data.itemId;
			itemView.setVisibility(View.VISIBLE);
			// The image is requested at half the screen width, e.g. 1080 >> 1 = 540.
			DynamicUtil.loadImage(imageView, data.imageUrl, UIHelper.getScreenWidth(itemView.getContext()) >> 1, R.drawable.dynamic_image_holder);
			nameView.setText(data.title);
			nameView.setMaxLines(2);
            postageView.setVisibility(View.GONE);
			salesView.setVisibility(View.INVISIBLE);
			priceView.setText(data.price);
			this.itemType = data.itemType;
			this.sellerId = data.sellerId;
			this.trackInfo = data.trackInfo;
		}

		@Override
		public void onClick(View v) {
			// Taps are ignored when itemId is null or empty.
			if (StringUtil.isNotEmpty(itemId)) {
				EventBus.getDefault().c(
						GoToProductDetail.create(itemId).setItemType(itemType).setTrackInfo(trackInfo)
								.setSellerId(sellerId)
				);
			}

		}

	}

}
