/*
 * Provides a list row that shows two products side by side from a Pair of product data. Each half
 * is a ProductProto that finds its views once and fills them on bind. When tapped, it posts a
 * GoToProductDetail event on the default EventBus with the item id and tracking values kept from
 * the last bind. A null side is hidden but keeps its slot, and it clears its id so a tap on it
 * posts nothing.
 */
package com.taobao.cun.bundle.market.ui.provider;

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
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

public class ProductPairProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		View view = View.inflate(context,
				R.layout.component_market_product_pair, null);
		return new ProductPairHolder((LinearLayout) view);
	}

	public class ProductPairHolder extends BaseViewHolder {

		public ProductProto leftProduct;
		public ProductProto rightProduct;

		public ProductPairHolder(LinearLayout rootView) {
			super(rootView);
			initProducts();
		}

		public void initProducts() {
			leftProduct = new ProductProto(itemView.findViewById(R.id.left_product));
			rightProduct = new ProductProto(itemView.findViewById(R.id.right_product));
		}

		@Override
		public void bind(int position, ComponentDataWrapper wrapper,
				IComponentFeature feature) {
			// The raw wrapper yields an Object, so the row relies on the list supplying a Pair of
			// product data for this component.
			Pair<ProductProtoData, ProductProtoData> dataPair = (Pair<ProductProtoData, ProductProtoData>) wrapper
					.getData();

			leftProduct.bind(dataPair.first);
			rightProduct.bind(dataPair.second);
		}

		@Override
		public void recycle() {
		}

		class ProductProto implements View.OnClickListener {
			public View root;
			public ImageView image;
			public TextView name;
			public TextView postage;
			public TextView sales;
			public TextView price;

			private String productId;
			private String detailUrl;
			private String trackTag;
			private int productType;

			public ProductProto(View root) {
				this.root = root;
				image = (ImageView) root.findViewById(R.id.product_image);
				name = (TextView) root.findViewById(R.id.product_name);
				postage = (TextView) root.findViewById(R.id.product_postage);
				sales = (TextView) root.findViewById(R.id.product_sales);
				price = (TextView) root.findViewById(R.id.product_price);
				root.setTag(this);
				root.setOnClickListener(this);
			}

			public void bind(ProductProtoData data) {
				if (data == null) {
					productId = null;
					// INVISIBLE rather than GONE keeps the missing product's slot in the row, so
					// the other product does not shift.
					root.setVisibility(View.INVISIBLE);
				} else {
					productId = data.itemId;
					root.setVisibility(View.VISIBLE);
					// each product takes half of the screen width
					int w = UIHelper.getScreenWidth(root.getContext()) >> 1;
					// Loads a square image sized to half the screen width, for example 360 pixels
					// on a 720-pixel screen, with a placeholder shown until it loads.
					DynamicUtil.loadSquareImage(image, data.imageUrl, w,
							R.drawable.dynamic_image_holder);
					name.setText(data.title);
					name.setMaxLines(2);
					// Postage is removed from layout while sales is only hidden, so the sales line
					// still reserves its height.
					postage.setVisibility(View.GONE);
					sales.setVisibility(View.INVISIBLE);
					price.setText(data.price);
					// These three values are read only by onClick, which passes them to the
					// event's position, pvId and scm setters.
					productType = data.position;
					detailUrl = data.scm;
					trackTag = data.pvId;
				}
			}

			@Override
			public void onClick(View v) {
				// A null or empty id, which a missing product leaves behind, makes the tap do
				// nothing.
				if (StringUtil.isNotEmpty(productId)) {
					EventBus.getDefault().post(
							GoToProductDetail.of(productId)
									.setPosition(productType)
									.setPvId(trackTag)
									.setScm(detailUrl));
				}
			}
		}
	}

}
