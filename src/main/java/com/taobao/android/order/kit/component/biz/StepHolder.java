/*
 * Builds a stacked list of payment-step rows from the cell's BIZ/STEP component, one inflated row
 * for each non-null entry in its extra pay infos, all added to the holder's root view. Each bind
 * first clears that root, so rows never pile up across binds. Each row shows a step name, a total
 * fee, a status, a status memo, joined labels, and a price and pay detail block inflated from a
 * ViewStub only when there are price details. statusCallback reads the shared current field, which
 * is set for each step just before the callback is passed to Tools.setViewText, so the status
 * colour follows the step being bound. A one-shot layout listener on each row stretches the
 * current-step marker to the measured height of its info container.
 */
package com.taobao.android.order.kit.component.biz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StepComponent;
import com.taobao.order.model.FeeInfo;

import java.util.List;

public class StepHolder extends AbsHolder<OrderCell> {

	/** 是否是当前步骤 */
	public boolean current;

	/** padding值 */
	private int padding;

	/** 步骤状态回调类 */
	private Tools.FillViewCallback<TextView> statusCallback = new Tools.FillViewCallback<TextView>() {

		@Override
		public void fill(TextView view, CharSequence content) {
			// Reads the holder-wide current flag, not a value passed in, so it is correct only
			// while the step that set it is being filled.
			if (current) {
				view.setTextColor(getContext().getResources().getColor(R.color.order_a_orange));
			} else {
				view.setTextColor(getContext().getResources().getColor(R.color.order_b_e));
			}
			view.setText(content);
		}
	};

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public StepHolder(Context context) {
		super(context);
		// Converts 9dp to pixels and truncates the result. At density 2.0 this gives 18; at
		// density 1.5 it gives 13.5, which becomes 13.
		padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
	}

	@SuppressLint("InflateParams")
	@Override
	protected View createView(ViewGroup container) {
		// Inflated without a parent, so the layout params on the XML root are dropped. accepts
		// casts this root to ViewGroup, so it must be one.
		return LayoutInflater.from(getContext()).inflate(R.layout.order_detail_step_pay_info, null);
	}

	@SuppressLint("InflateParams")
	@Override
	protected boolean accepts(final OrderCell cell) {
		((ViewGroup) view).removeAllViews();
		// The rows were already cleared above, so a cell without a step component leaves the root
		// empty as well as being rejected.
		StepComponent stepComponent = (StepComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.STEP);
		if (stepComponent == null) {
			return false;
		}
		// A step component with no pay infos is still accepted and shows no rows.
		if (stepComponent.getExtraPayInfos() == null || stepComponent.getExtraPayInfos().size() < 1) {
			return true;
		}
		for (int i = 0; i < stepComponent.getExtraPayInfos().size(); i++) {
			StepComponent.StepInfo extraPayInfo = (StepComponent.StepInfo) stepComponent.getExtraPayInfos().get(i);
			// Null entries are skipped, so the number of rows can be smaller than the size of the
			// list.
			if (extraPayInfo == null) {
				continue;
			}
			// The parent is passed only to resolve layout params; the row is attached later by
			// addView, after all of its fields are bound.
			View payInfoView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_step_pay_info_item, (ViewGroup) view, false);
			final View infoContainer = payInfoView.findViewById(R.id.step_info_container);
			TextView stepName = (TextView) payInfoView.findViewById(R.id.step_name);
			TextView stepPrice = (TextView) payInfoView.findViewById(R.id.step_price);
			TextView stepStatus = (TextView) payInfoView.findViewById(R.id.order_status_info);
			TextView stepStatusDesc = (TextView) payInfoView.findViewById(R.id.step_status_desc);
			TextView stepDesc = (TextView) payInfoView.findViewById(R.id.step_desc);
			final ImageView currentStepImageView = (ImageView) payInfoView.findViewById(R.id.current_step);
			ViewStub priceDetailContainer = (ViewStub) payInfoView.findViewById(R.id.step_pay_detail_container);
			// This must be set before Tools.setViewText gets statusCallback, because the callback
			// reads this field to pick the status colour.
			current = extraPayInfo.current;
			// The marker is always visible; only its colour marks the current step: orange for the
			// current step, a light grey otherwise.
			currentStepImageView.setVisibility(View.VISIBLE);
			if (extraPayInfo.current) {
				currentStepImageView.setImageDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.order_a_orange)));
			} else {
				currentStepImageView.setImageDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
			}
			Tools.setViewText(stepStatus, extraPayInfo.status, statusCallback);
			stepName.setText(extraPayInfo.name);
			stepPrice.setText(extraPayInfo.totalFee);
			// The fee text is set either way, but the view is hidden when notShowValue is true.
			if (!extraPayInfo.notShowValue) {
				stepPrice.setVisibility(View.VISIBLE);
			} else {
				stepPrice.setVisibility(View.GONE);
			}
			bindStatusMemo(extraPayInfo, stepStatusDesc);
			bindLabels(extraPayInfo, stepDesc);
			// This can inflate the row's ViewStub. A stub inflates only once, which holds here
			// because each bind inflates fresh rows.
			bindPriceDetails(extraPayInfo, priceDetailContainer);
			((ViewGroup) view).addView(payInfoView);
			// The info container's height is known only after layout, so the marker is resized in
			// a layout callback rather than here.
			payInfoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					// 动态调整当前步骤图标的高度为Container的高度
					ViewGroup.LayoutParams layoutParams = currentStepImageView.getLayoutParams();
					layoutParams.height = infoContainer.getHeight();
					currentStepImageView.setLayoutParams(layoutParams);
					// The listener removes itself, so each row is resized only once; later layout
					// passes don't reset the marker height.
					payInfoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					payInfoView.clearFocus();
				}
			});
		}
		return true;
	}

	/**
	 * 绑定主文案
	 * 
	 * @param stepInfo
	 * @param stepDesc
	 */
	private void bindLabels(StepComponent.StepInfo stepInfo, TextView stepDesc) {
		// A non-null but empty list still shows the view, with the empty text that joinLabels
		// returns.
		if (stepInfo.labels != null) {
			stepDesc.setText(joinLabels(stepInfo.labels));
			stepDesc.setVisibility(View.VISIBLE);
		} else {
			stepDesc.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定状态备注
	 * 
	 * @param stepInfo
	 * @param stepStatusDesc
	 */
	private void bindStatusMemo(StepComponent.StepInfo stepInfo, TextView stepStatusDesc) {
		// Hidden when there is no memo or its value is empty. Otherwise the text is "name: value"
		// when a name exists, for example "Note: paid", and just the value when it doesn't.
		if (stepInfo.statusMemo == null || TextUtils.isEmpty(stepInfo.statusMemo.value)) {
			stepStatusDesc.setVisibility(View.GONE);
		} else {
			stepStatusDesc.setVisibility(View.VISIBLE);
			String value = stepInfo.statusMemo.value;
			if (!TextUtils.isEmpty(stepInfo.statusMemo.name)) {
				value = stepInfo.statusMemo.name + ": " + stepInfo.statusMemo.value;
			}
			stepStatusDesc.setText(value);
			if (stepInfo.statusMemo.highLight) {
				stepStatusDesc.setTextColor(getContext().getResources().getColor(R.color.order_a_orange));
			} else {
				stepStatusDesc.setTextColor(getContext().getResources().getColor(R.color.order_detail_head_text_color));
			}
		}
	}

	/**
	 * 绑定支付信息
	 * 
	 * @param stepInfo
	 * @param priceDetailContainer
	 */
	private void bindPriceDetails(StepComponent.StepInfo stepInfo, ViewStub priceDetailContainer) {
		// With no price details the ViewStub is never inflated, so the whole detail block, pay
		// details included, is left out even if pay details exist.
		if (stepInfo.orderPriceDetails == null || stepInfo.orderPriceDetails.size() <= 0) {
			return;
		}

		View orderDetailRootView = priceDetailContainer.inflate();
		ViewGroup priceDetailLayout = (ViewGroup) orderDetailRootView.findViewById(R.id.order_price_detail_container);
		ViewGroup payInfoLayout = (ViewGroup) orderDetailRootView.findViewById(R.id.order_pay_detail_container);
		View divider = orderDetailRootView.findViewById(R.id.order_pay_detail_divider);
		bindPayDetails(priceDetailLayout, stepInfo.orderPriceDetails);

		List<FeeInfo> payDetails = stepInfo.payDetails;
		// With pay details, the price block gets no bottom padding and is followed by the divider
		// and the pay list. Without them, it is padded on all four sides and the divider and pay
		// list are hidden.
		if (payDetails != null && payDetails.size() > 0) {
			bindPayDetails(payInfoLayout, payDetails);
			priceDetailLayout.setPadding(padding, padding, padding, 0);
			divider.setVisibility(View.VISIBLE);
			payInfoLayout.setVisibility(View.VISIBLE);
		} else {
			priceDetailLayout.setPadding(padding, padding, padding, padding);
			payInfoLayout.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		}
	}

	/**
	 * 组装 labels 信息（假定最终展示时，除去最后一个label，其余以"\n"结尾）
	 * 
	 * @param labels
	 * @return String
	 */
	public String joinLabels(List<Component.LabelDesc> labels) {
		// Each label becomes "name: value" or just "value" and ends with a newline; trim drops the
		// last newline. For example, [(A,1),("",2)] becomes "A: 1\n2". A null list gives "".
		StringBuilder builder = new StringBuilder("");
		if (labels != null) {
			for (int i = 0; i < labels.size(); i++) {
				Component.LabelDesc item = labels.get(i);
				if (!TextUtils.isEmpty(item.name)) {
					builder.append(item.name).append(": ");
				}
				builder.append(item.value);
				builder.append("\n");
			}
		}
		return builder.toString().trim();
	}

	private void bindPayDetails(ViewGroup container, List<FeeInfo> feeList) {
		// A null or empty list, or a container missing from the layout, adds nothing.
		if (feeList == null || feeList.isEmpty() || container == null) {
			return;
		}
		for (int i = 0; i < feeList.size(); i++) {
			FeeInfo feeInfo = feeList.get(i);
			View orderPriceDetailItem = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_item, container, false);
			TextView priceName = (TextView) orderPriceDetailItem.findViewById(R.id.tv_payinfo_name);
			setTextOrHide(priceName, feeInfo.name);
			TextView priceValue = (TextView) orderPriceDetailItem.findViewById(R.id.tv_payinfo_value);
			setTextOrHide(priceValue, feeInfo.value);
			// The same css is applied to the name and the value. The highlight colour is set
			// afterwards, so it is the last colour applied to the value.
			Tools.applyCss(priceName, feeInfo.css);
			Tools.applyCss(priceValue, feeInfo.css);
			if (feeInfo.highLight) {
				priceValue.setTextColor(context.getResources().getColor(R.color.order_detail_highlight_text_color));
			}
			AliImageView priceIcon = (AliImageView) orderPriceDetailItem.findViewById(R.id.order_pay_detail_icon);
			String iconUrl = feeInfo.icon;
			// The icon is shown only when a URL is present and is set to GONE otherwise, so rows
			// without an icon take no space for it.
			if (!TextUtils.isEmpty(iconUrl)) {
				ImageManagerHelper.getInstance().display(iconUrl, priceIcon, priceIcon.getWidth(), priceIcon.getHeight(), false, 0);
				priceIcon.setVisibility(View.VISIBLE);
			} else {
				priceIcon.setVisibility(View.GONE);
			}
			// Inserting at index i keeps the fee order and places these rows before any children
			// the container already has from its layout.
			container.addView(orderPriceDetailItem, i);
		}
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
		 * Returns the concrete StepHolder type, unlike createHolder, which returns AbsHolder.
		 */
		public StepHolder newHolder(Context context) {
			return new StepHolder(context);
		}

	}

}
