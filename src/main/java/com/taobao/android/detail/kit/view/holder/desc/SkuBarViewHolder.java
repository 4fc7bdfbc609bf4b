/*
 * Shows a tappable bar for one SKU property value and keeps its checked look in step with SKU
 * choice events. bindModel4 stores the value id and name from a SkuBarViewModel and resets the bar
 * to unchecked. A click sends a CheckSkuEvent, and the bar's look changes only when a
 * SkuChoiceChangedEvent reaches handleEvent and onSkuChoiceChanged.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.desc.CheckSkuEvent;
import com.taobao.android.detail.sdk.event.params.SkuPropValueDTO;
import com.taobao.android.detail.sdk.event.sku.SkuChoiceChangedEvent;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.SkuBarViewModel;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.newsku.NewSkuModel;

public class SkuBarViewHolder extends DescViewHolder implements View.OnClickListener, EventSubscriber {
	private LinearLayout container;
	private TextView priceLabel;
	private boolean checked;
	private int checkedBackground = R.drawable.detail_desc_skubar_checked_bg;
	private int uncheckedBackground = R.drawable.detail_desc_skubar_unchecked_bg;
	private String propValueId;
	private String propValueName;

	private float offsetX;
	private float offsetY;

	@Override
	public EventResult handleEvent(Event event) {
		// Every event received is cast to SkuChoiceChangedEvent, so the registration in the
		// constructor must only deliver that kind.
		return onSkuChoiceChanged((SkuChoiceChangedEvent) event);
	}

	@Override
	public View makeView(Object vmodel) {
		return bindModel4((DescViewModel) vmodel);
	}

	public SkuBarViewHolder(Context context) {
		super(context);
		container = (LinearLayout) inflater.inflate(R.layout.detail_desc_skubar, null);
		container.setOnClickListener(this);
		// Passes this holder as subscriber with 20402 through EventCenterCluster.a, once per
		// holder and before any bind.
		EventCenterCluster.a(this.context).a(20402, this);
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	/**
	 * The background always follows checked; the label is only touched when propValueName is
	 * non-empty, with a checked or unchecked prefix before the name.
	 */
	private void updateCheckedState(boolean checked) {
		this.checked = checked;
		container.setBackgroundResource(this.checked ? checkedBackground : uncheckedBackground);

		if (!TextUtils.isEmpty(propValueName)) {
			String text = (this.checked ? "已选: " : "选择: ") + propValueName;
			// The label is created once and resized to each text measured.
			if (priceLabel == null) {
				priceLabel = new TextView(context);
				priceLabel.setTextColor(resources.getColor(R.color.detail_ff));
				priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				priceLabel.setGravity(Gravity.CENTER_VERTICAL);
				priceLabel.setLayoutParams(new ViewGroup.LayoutParams((int) Math.ceil(priceLabel.getPaint().measureText(text)), ViewGroup.LayoutParams.WRAP_CONTENT));
				container.addView(priceLabel);
			}
			// The label is as wide as the ceiling of the text width measured with its own 12dip
			// paint, so it fits the current prefix and name.
			ViewGroup.LayoutParams labelParams = priceLabel.getLayoutParams();
			labelParams.width = (int) Math.ceil(priceLabel.getPaint().measureText(text));
			priceLabel.setLayoutParams(labelParams);
			priceLabel.setText(text);
		}
	}

	@Override
	public void onClick(View view) {
		TrackUtils.trackClick(TrackType.BUTTON, "ProductSKU");

		// dispatch checking sku event if valueId is set
		if (!TextUtils.isEmpty(propValueId)) {
			SkuPropValueDTO skuPropValueDTO = new SkuPropValueDTO();
			skuPropValueDTO.value = propValueId;
			// Asks for the opposite of the current state but leaves checked as it is; the
			// background and label change only when a choice event comes back.
			skuPropValueDTO.selected = !checked;
			CheckSkuEvent skuEvent = new CheckSkuEvent(skuPropValueDTO);
			EventCenterCluster.a(context).a(skuEvent);
		}
	}

	public EventResult onSkuChoiceChanged(SkuChoiceChangedEvent event) {
		// A null event or choice leaves the bar unchanged and returns DetailEventResult.c; every
		// handled event returns DetailEventResult.b.
		if (event == null || event.skuChoice == null) {
			return DetailEventResult.c;
		}
		NewSkuModel.SkuChoiceVO skuChoiceVO = event.skuChoice;
		if (!CheckUtils.isEmpty(skuChoiceVO.checkedPropValueIdList)) {
			// The bar counts as checked only when its own propValueId is in the checked id list;
			// an empty list unchecks it.
			boolean checked = skuChoiceVO.checkedPropValueIdList.contains(propValueId);
			updateCheckedState(checked);
		} else { // 清除选择
			updateCheckedState(false);
		}
		return DetailEventResult.b;
	}

	@Override
	public ThreadMode getThreadMode() {
		// Delivery on the main thread lets the handler change views directly.
		return ThreadMode.MainThread;
	}


	public View bindModel4(DescViewModel vmodel) {
		// A null, mismatched or path-less model hides the reused bar and returns a blank View.
		if (vmodel == null || !(vmodel instanceof SkuBarViewModel)) {
			container.setVisibility(View.GONE);
			return new View(context);
		}

		final SkuBarViewModel skuBarModel = (SkuBarViewModel) vmodel;
		if (TextUtils.isEmpty(skuBarModel.path)) {
			container.setVisibility(View.GONE);
			return new View(context);
		}
		container.setVisibility(View.VISIBLE);
		propValueId = skuBarModel.path;
		propValueName = skuBarModel.name;
		// offsetX and offsetY are only stored here, for callers of getOffsetX and getOffsetY.
		offsetX = skuBarModel.xPos;
		offsetY = skuBarModel.yPos;

		// Every bind starts unchecked, whatever state an earlier bind or event left.
		updateCheckedState(false);

		return container;
	}
}
