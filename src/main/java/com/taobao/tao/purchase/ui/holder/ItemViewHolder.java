/*
 * Renders one purchased item from an ItemSyntheticComponent, which bundles three parts.
 * ItemComponent gives SKU visibility and the description, ItemPayComponent gives price, weight and
 * quantity, and ItemInfoComponent gives the title, SKU text and image URLs. bindData reads each
 * value from its part when that part is present and replaces nulls with empty strings. It then
 * writes the text views and starts the image loads.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.android.purchase.kit.model.ItemSyntheticComponent;
import com.taobao.tao.purchase.ui.widget.ImageLoaderWrapper;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;

public class ItemViewHolder extends PurchaseViewHolder {

	protected ImageView ivItemIcon;
	protected ImageView ivActivityIcon;
	/**
	 * This is a TextView despite its "iv" prefix; only its visibility is changed.
	 */
	protected TextView ivGiftIcon;
	protected TextView tvTitle;
	protected TextView tvSkuInfo;
	protected TextView tvPrice;
	protected TextView tvWeight;
	protected TextView tvQuantity;

	
	public ItemViewHolder(Context activity) {
		super(activity);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_item_info, null);
		ivItemIcon = (ImageView) view.findViewById(R.id.iv_item_icon);
		ivActivityIcon = (ImageView) view.findViewById(R.id.iv_activity_icon);
		ivGiftIcon = (TextView) view.findViewById(R.id.iv_gift_icon);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvSkuInfo = (TextView) view.findViewById(R.id.tv_sku);
		tvPrice = (TextView) view.findViewById(R.id.tv_price);
		tvWeight = (TextView) view.findViewById(R.id.tv_weight);
		tvQuantity = (TextView) view.findViewById(R.id.tv_quantity);
		return view;
	}

	@Override
	protected void bindData() {
		ItemSyntheticComponent itemSyntheticComponent = (ItemSyntheticComponent) component;
		ItemComponent itemComponent = itemSyntheticComponent.itemComponent;
		ItemPayComponent itemPayComponent = itemSyntheticComponent.itemPayComponent;
		ItemInfoComponent itemInfoComponent = itemSyntheticComponent.itemInfoComponent;

		String title = null;
		String skuInfo = null;
		String itemUrl = null;
		String price = null;
		String weight = null;
		String amount = null;

		String activityUrl = null;
		String giftStyle = null;

		// A missing pay or info part leaves its values null, which the defaults below turn into
		// "". For example, with no pay part the views show "￥" and "x" with nothing after them.
		if (itemPayComponent != null) {
			price = itemPayComponent.getPrice();
			weight = itemPayComponent.getWeight();
			amount = itemPayComponent.getQuantity();
		}

		if (itemInfoComponent != null) {
			title = itemInfoComponent.getTitle();
			skuInfo = itemInfoComponent.getSkuText(true);
			itemUrl = itemInfoComponent.getPicUrl();
			activityUrl = itemInfoComponent.getActivityIcon();
			giftStyle = itemInfoComponent.getGiftIcon();
		}

		title = title == null ? "" : title;
		skuInfo = skuInfo == null ? "" : skuInfo;
		price = price == null ? "" : price;
		amount = amount == null ? "" : amount;
		// Weight gets text only when present, e.g. "1.5" becomes "共1.5kg"; null or empty leaves the
		// field empty.
		weight = weight != null && !weight.isEmpty() ? "共" + weight + "kg" : "";
		tvTitle.setText(title);
		tvPrice.setText("￥" + price);
		tvQuantity.setText("x" + amount);
		tvWeight.setText(weight);
		// The SKU line shows getSkuText when the item marks SKUs as visible. Otherwise it shows
		// the item description, with null becoming "".
		if(itemComponent.isSkuVisible()) {
			tvSkuInfo.setText(skuInfo);
		} else {
			String desc = itemComponent.getDesc();
			tvSkuInfo.setText(desc == null? "" : desc);
		}
		
		// The requested image size comes from the ImageView's layout params. With no picture URL,
		// no load starts and the icon keeps whatever drawable it already had.
		if (itemUrl != null) {
			ImageLoaderWrapper.loadImage(itemUrl, ivItemIcon.getLayoutParams().width,
					ivItemIcon.getLayoutParams().height, ivItemIcon);
		}
		if(activityUrl != null) {
			ImageLoaderWrapper.loadImage(activityUrl, ivActivityIcon.getLayoutParams().width,
					ivActivityIcon.getLayoutParams().height, ivActivityIcon);
			ivActivityIcon.setVisibility(View.VISIBLE);
		} else {
			ivActivityIcon.setVisibility(View.GONE);
		}
		// The gift style is only checked for null; its value is never displayed.
		if(giftStyle != null) {
			ivGiftIcon.setVisibility(View.VISIBLE);
		} else {
			ivGiftIcon.setVisibility(View.GONE);
		}
	}
}
