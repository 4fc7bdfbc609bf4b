/*
 * Renders one purchase line item from a composite component that bundles item, pay and info parts.
 * makeView inflates the row layout and caches each child view in a field. bindData relies on those
 * fields: it gathers text, images and service tags from the pay and info parts, either of which
 * may be null, turns missing text into empty strings, and then decides what is visible. A valid
 * item shows its SKU text and level lines, while an invalid one shows only its invalid reason in
 * the SKU view. buildSkuLevelText and getServices turn level lists and icon lists into displayable
 * forms.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.model.ItemSyntheticComponent;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.trade.ui.widget.ServicePresenterView;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ItemIcons;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.SkuLevelInfo;

import java.util.ArrayList;
import java.util.List;

public class ItemViewHolder extends PurchaseViewHolder {

	protected ImageView itemIcon;
	protected ImageView activityIcon;
	protected ImageView activityIcon2;
	protected TextView giftIcon;
	protected TextView titleView;
	protected TextView skuView;
	protected TextView skuLevelView;
	protected TextView priceView;
	protected TextView weightView;
	protected TextView quantityView;

	/**
	 * Shown only when the info part yields at least one service tag, and hidden otherwise.
	 */
	protected ServicePresenterView servicePresenter;

	public ItemViewHolder(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_holder_item, null);
		itemIcon = (ImageView) view.findViewById(R.id.iv_item_icon);

		activityIcon = (ImageView) view.findViewById(R.id.iv_activity_icon);
		activityIcon2 = (ImageView) view.findViewById(R.id.iv_activity_icon2);
		giftIcon = (TextView) view.findViewById(R.id.iv_gift_icon);

		titleView = (TextView) view.findViewById(R.id.tv_title);
		skuView = (TextView) view.findViewById(R.id.tv_sku);
		skuLevelView = (TextView) view.findViewById(R.id.tv_sku_level);
		priceView = (TextView) view.findViewById(R.id.tv_price);
		weightView = (TextView) view.findViewById(R.id.tv_weight);
		quantityView = (TextView) view.findViewById(R.id.tv_quantity);
		servicePresenter = (ServicePresenterView) view
                .findViewById(R.id.sp_item_service);

		return view;
	}

	@Override
	protected void bindData() {
        // The cast assumes this holder is only bound to an ItemSyntheticComponent; any other
        // component type throws ClassCastException here.
        ItemSyntheticComponent component = (ItemSyntheticComponent) this.component;

        ItemComponent itemComponent = component.itemComponent;

        ItemPayComponent payComponent = component.itemPayComponent;
        ItemInfoComponent infoComponent = component.itemInfoComponent;

        // Each value stays null when its source part is missing, and the defaults further down
        // then turn the text values into empty strings.
        String img = null;
        String price = null;
        String title = null;
        String quantity = null;
        String weight = null;
        String sku = null;
        String activity = null;
        String activity2 = null;
        String gift = null;
        List<SkuLevelInfo> levels = null;
        List<ServicePresenterView.ServiceData> services = null;
        
        if (payComponent != null) {
            price = payComponent.getPrice();
            weight = payComponent.getWeight();
            quantity = payComponent.getQuantity();

            // The currency symbol is prefixed only to a non-empty price, so "¥" and "12.00" give
            // "¥12.00", while an empty price stays empty instead of showing a bare symbol.
            if (!TextUtils.isEmpty(price)) {
                price = payComponent.getCurrencySymbol() + price;
            }
        }
        if (infoComponent != null) {
            title = infoComponent.getTitle();
            sku = infoComponent.getSkuText(true);
            levels = infoComponent.getSkuLevels();

            img = infoComponent.getPicUrl();
            activity = infoComponent.getActivityIcon();
            activity2 = infoComponent.getSecondActivityIcon();
            gift = infoComponent.getGiftIcon();
            // getServices never returns null; with no icons it returns an empty list.
            services = getServices(infoComponent);
        }

        // Null text becomes "" so setText never receives null, and a missing quantity shows as "x"
        // rather than "xnull".
        title = (title == null) ? "" : title;
        sku = (sku == null) ? "" : sku;
        price = (price == null) ? "" : price;
        quantity = (quantity == null) ? "" : quantity;
        // Weight gets a prefix and unit, e.g. "1.5" becomes "共1.5kg"; null or "" gives an empty line.
        weight = !TextUtils.isEmpty(weight) ? ("共" + weight + "kg") : "";

        titleView.setText(title);
        priceView.setText(price);
        quantityView.setText("x" + quantity);
        weightView.setText(weight);
        // itemComponent is read without a null check, so the synthetic component must always carry
        // one.
        if (itemComponent.isValid()) {
            if (!TextUtils.isEmpty(sku)) {
                skuView.setText(sku);
                skuView.setVisibility(View.VISIBLE);
            } else {
                skuView.setVisibility(View.GONE);
            }
            // A non-null but empty level list still shows the level view, with the empty text that
            // buildSkuLevelText returns for it.
            if (levels != null) {
                skuLevelView.setVisibility(View.VISIBLE);
                skuLevelView.setText(buildSkuLevelText(levels));
            } else {
                skuLevelView.setVisibility(View.GONE);
            }
        } else {
            // For an invalid item the SKU view is reused to show the reason and the level lines
            // are hidden; a null reason gives a visible but empty line.
            String skuName = itemComponent.getInvalidReason();
            skuLevelView.setVisibility(View.GONE);
            skuView.setVisibility(View.VISIBLE);
            skuName = (skuName == null) ? "" : skuName;
            skuView.setText(skuName);
        }

        // The main picture is requested at the view's layout size; with no URL nothing is loaded
        // and the view is not hidden.
        if (img != null) {
            ImageLoaderWrapper.loadImage(img, itemIcon.getLayoutParams().width,
                    itemIcon.getLayoutParams().height, itemIcon);
        }
        // Activity badges are requested at twice their layout size, so 20 by 12 params ask for 40
        // by 24, and each badge is hidden when its URL is null.
        if (activity != null) {
            ImageLoaderWrapper.loadImage(activity, activityIcon.getLayoutParams().width * 2,
                    activityIcon.getLayoutParams().height * 2, activityIcon);
            activityIcon.setVisibility(View.VISIBLE);
        } else {
            activityIcon.setVisibility(View.GONE);
        }
        if (activity2 != null) {
            ImageLoaderWrapper.loadImage(activity2, activityIcon2.getLayoutParams().width * 2,
                    activityIcon2.getLayoutParams().height * 2, activityIcon2);
            activityIcon2.setVisibility(View.VISIBLE);
        } else {
            activityIcon2.setVisibility(View.GONE);
        }
        // Only the visibility depends on the gift value; the text of the gift view is not set
        // here.
        if (gift != null) {
            giftIcon.setVisibility(View.VISIBLE);
        } else {
            giftIcon.setVisibility(View.GONE);
        }
        // The presenter is hidden both for a null list and for an empty one.
        if (services != null && services.size() > 0) {
            servicePresenter.setVisibility(View.VISIBLE);
            servicePresenter.setServices(services);
        } else {
            servicePresenter.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one colored entry per level as name, "：", value. With more than one level, every
     * entry, the last included, ends in a newline; a single level gets none. Each entry's span
     * covers its text and its newline, so levels "A"/"1" and "B"/"2" give spans over 0–4 and 4–8.
     * An empty list yields an empty builder.
     */
    public SpannableStringBuilder buildSkuLevelText(List<SkuLevelInfo> infos) {

        int count = infos.size();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        for (SkuLevelInfo item : infos) {
            builder.append(item.getName()).append("：").append(item.getValue());
            if (count != 1) {
                builder.append("\n");
            }
            int end = builder.length();

            // The default color is read for every entry and replaced only by a parseable color
            // string from that level; a parse failure is ignored and the default stays.
            int color = context.getResources().getColor(R.color.Purchase_Operation_Tips);
            String hexColor = item.getColor();
            if (!TextUtils.isEmpty(hexColor)) {
                try {
                    color = Color.parseColor(hexColor);
                } catch (Exception e) {

                }
            }
            // each level line gets its own color
            builder.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The next span starts where this one ended, so each entry is colored separately.
            start = end;
        }

        return builder;
    }

    /**
     * Maps each icon entry, in list order, to a ServiceData that carries only the icon's title; a
     * missing ItemIcons or icon list gives an empty list, never null.
     */
    private List<ServicePresenterView.ServiceData> getServices(ItemInfoComponent infoComponent) {
        List<ServicePresenterView.ServiceData> services;
        ItemIcons itemIcons = infoComponent.getItemIcons();
        List<ItemIcons.IconExt> iconList = null;
        // The assignment inside the condition fetches the icon list once and tests it for null in
        // the same step.
        if (itemIcons != null && (iconList = itemIcons.getIcons()) != null) {
            services = new ArrayList<>();
            for (ItemIcons.IconExt iconExt : iconList) {
                ServicePresenterView.ServiceData serviceData = new ServicePresenterView.ServiceData();
                serviceData.title = iconExt.getTitle();
                services.add(serviceData);
            }
        } else {
            services = new ArrayList<>();
        }
        return services;
    }

}
