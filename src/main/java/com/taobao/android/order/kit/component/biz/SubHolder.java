/*
 * Binds one goods row of an order. The BIZ/ITEM component supplies the picture, prices, title,
 * sku, refund status, quantity and extra label rows; the BIZ/SERVICE_INFO component, when present,
 * supplies a list of extension names and a service presenter. createView caches every view, and
 * accepts gets the components and passes them to bindItem, which then calls bindExtraInfo,
 * bindMainExtService and bindServices. Each dynamic container is cleared at the start of its bind,
 * so reused holders don't pile up children. Tapping the row sends event 6 with the item's basic
 * info and storage; tapping the services sends event 7 with their ids joined by commas.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.android.order.kit.widget.ServicePresenterView;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.ArrayList;
import java.util.List;

public class SubHolder extends AbsHolder<OrderCell> {

	// outlet

	private TextView titleView;

	private TextView skuView;

	private TextView refundStatusView;

	private AliImageView goodsImage;

	private TextView promotionFeeView;

	private TextView originalFeeView;

	private TextView quantityView;

	/**
	 * Cleared and refilled on each bind. It is hidden when the cell has no main services.
	 */
	private ServicePresenterView servicePresenter;

	// extraInfo
	private LinearLayout extraInfoContainer;

	// main ext info
	private LinearLayout mainExtInfoContainer;

	// extra info style
	private int extraInfoColor;

	/**
	 * This and extraInfoColor are resolved once in the constructor and then reused for every label
	 * row bound by this holder.
	 */
	private int extraInfoHighlightColor;

	public SubHolder(Context context) {
		super(context);
		extraInfoColor = getContext().getResources().getColor(R.color.order_item_extra_info);
		extraInfoHighlightColor = getContext().getResources().getColor(R.color.order_item_extra_info_highlight);
	}

	@Override
	protected View createView(ViewGroup container) {
		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_goods, container, false);
		goodsImage = (AliImageView) rootView.findViewById(R.id.orderlist_goods_iv);
		titleView = (TextView) rootView.findViewById(R.id.orderlist_title_tv);
		skuView = (TextView) rootView.findViewById(R.id.orderlist_sku_tv);
		refundStatusView = (TextView) rootView.findViewById(R.id.orderlist_refund_status_tv);
		promotionFeeView = (TextView) rootView.findViewById(R.id.tv_promotionFee);
		originalFeeView = (TextView) rootView.findViewById(R.id.tv_originalFee);
		quantityView = (TextView) rootView.findViewById(R.id.orderlist_count_tv);
		extraInfoContainer = (LinearLayout) rootView.findViewById(R.id.order_extra_info_container);
		mainExtInfoContainer = (LinearLayout) rootView.findViewById(R.id.order_mainext_info_container);
		servicePresenter = (ServicePresenterView) rootView.findViewById(R.id.order_main_info_container);
		return rootView;
	}

	@Override
	protected boolean accepts(final OrderCell cell) {
		// Only a null cell or a null component list is rejected. bindItem dereferences the item
		// without a check, so an accepted cell must carry a BIZ/ITEM component.
		if (cell == null || cell.getComponentList() == null) {
			return false;
		}
		bindItem((ItemComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.ITEM),
                (ServiceInfoComponent) cell.getComponent(ComponentType.BIZ, ComponentTag.SERVICE_INFO),
				cell.getStorageComponent());
		return true;
	}

	private void bindItem(final ItemComponent item, ServiceInfoComponent serviceInfoComponent, final StorageComponent storage) {
		// The row background is reset to the same fixed grey on every bind.
		view.setBackgroundColor(Color.parseColor("#F5F5F5"));
		BasicInfo itemInfo = Tools.buildItemBasicInfo(item, storage);
		// The basic info is stored as a tag keyed by the layout id, and the click handler reads it
		// back from the clicked view with that same key.
		view.setTag(R.layout.order_list_item_goods, itemInfo);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendEvent(6, new EventParam((BasicInfo) v.getTag(R.layout.order_list_item_goods), storage).setComponent(item));
			}
		});
		// With no picture, the image view gets the default drawable and is set to GONE, so a
		// reused row doesn't keep the previous picture.
		if (!TextUtils.isEmpty(item.getPic())) {
			goodsImage.setVisibility(View.VISIBLE);
			ImageManagerHelper.getInstance().display(item.getPic(), goodsImage, true);
		} else {
			goodsImage.setImageDrawable(context.getResources().getDrawable(R.drawable.order_default_goods_bg));
			goodsImage.setVisibility(View.GONE);
		}
		// The large price shows the promotion price, or the original price when there is no
		// promotion, or "". The struck-through view shows the original price when one exists. So
		// promotion "9.9" with original "19.9" shows 9.9 and a struck 19.9, while an empty
		// promotion shows 19.9 in both views.
		if (item.getPrice() != null) {
			if (!TextUtils.isEmpty(item.getPrice().promotion)) {
				promotionFeeView.setText(item.getPrice().promotion);
			} else {
				promotionFeeView.setText(TextUtils.isEmpty(item.getPrice().original) ? "" : item.getPrice().original);
			}
			if (!TextUtils.isEmpty(item.getPrice().original)) {
				// The strike flag is OR'ed in or masked out so that other paint flags stay as they
				// are, and a reused view loses the strike when there is no original price.
				originalFeeView.setPaintFlags(originalFeeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				originalFeeView.setText(item.getPrice().original);
			} else {
				originalFeeView.setPaintFlags(originalFeeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				originalFeeView.setText("");
			}
		} else {
			promotionFeeView.setText("");
			originalFeeView.setText("");
		}
		Tools.setViewText(titleView, item.getTitle(), new Tools.TextViewFillViewCallback());
		Tools.setViewText(skuView, item.getSkuText(), new Tools.TextViewFillViewCallback());
		Tools.setViewText(refundStatusView, item.getRefundStatus(), new Tools.TextViewFillViewCallback());
		// The quantity is shown with an "x" prefix, so "2" is shown as "x2".
		Tools.setViewText(quantityView, item.getQuantity(), new Tools.FillViewCallback<TextView>() {

			@Override
			public void fill(TextView view, CharSequence content) {
				view.setText("x" + content);
			}
		});
		bindExtraInfo(item);
		bindMainExtService(serviceInfoComponent);
		bindServices(serviceInfoComponent, storage);
	}

	/**
	 * 绑定label信息
	 * 
	 * @param item
	 */
	private void bindExtraInfo(ItemComponent item) {
		// Cleared first, so a row that moves from having labels to having none doesn't keep the
		// old ones.
		extraInfoContainer.removeAllViews();
		if (item.getExtraDesc() == null || item.getExtraDesc().size() <= 0) {
			extraInfoContainer.setVisibility(View.GONE);
			return;
		}
		extraInfoContainer.setVisibility(View.VISIBLE);
		for (Component.LabelDesc labelDesc : item.getExtraDesc()) {
			// Inflated without a parent, so addView gives the row default LinearLayout params, not
			// the ones from its XML.
			View extraDescLayout = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_extrainfo, null);
			TextView labelTitleView = (TextView) extraDescLayout.findViewById(R.id.label_detail_title);
			labelTitleView.setText(labelDesc.name);
			TextView labelValueView = (TextView) extraDescLayout.findViewById(R.id.label_detail_value);
			labelValueView.setText(labelDesc.value);
			if (labelDesc.highLight) {
				labelTitleView.setTextColor(extraInfoHighlightColor);
				labelValueView.setTextColor(extraInfoHighlightColor);
			} else {
				labelTitleView.setTextColor(extraInfoColor);
				labelValueView.setTextColor(extraInfoColor);
			}
			extraInfoContainer.addView(extraDescLayout);
		}
	}

	/**
	 * 绑定标题下方额外信息
	 * 
	 * @param serviceInfoComponent
	 */
	private void bindMainExtService(ServiceInfoComponent serviceInfoComponent) {
		mainExtInfoContainer.removeAllViews();
		// A missing component, a null list and an empty list all hide the container, which was
		// already emptied.
		if (serviceInfoComponent == null || serviceInfoComponent.getMainExtService() == null || serviceInfoComponent.getMainExtService().size() <= 0) {
			mainExtInfoContainer.setVisibility(View.GONE);
			return;
		}
		mainExtInfoContainer.setVisibility(View.VISIBLE);
		for (ServiceInfoComponent.ServiceItem item : serviceInfoComponent.getMainExtService()) {
			TextView textView = new TextView(getContext());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			textView.setTextColor(getContext().getResources().getColor(R.color.order_item_main_ext_info));
			textView.setText(item.name);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setSingleLine();
			// Each name is one full-width line, and overflow is cut with an ellipsis at the end.
			mainExtInfoContainer.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * 绑定服务
	 * @param serviceInfoComponent
	 * @param storage
	 */
	private void bindServices(ServiceInfoComponent serviceInfoComponent, final StorageComponent storage) {
		// Cleared before the empty check, so the no-service case also drops the old service names.
		servicePresenter.clearServices();
		if (serviceInfoComponent == null || serviceInfoComponent.getMainService() == null || serviceInfoComponent.getMainService().size() <= 0) {
			servicePresenter.setVisibility(View.GONE);
			return;
		}
		servicePresenter.setVisibility(View.VISIBLE);
		StringBuilder serviceIDBuilder = new StringBuilder();
		List<String> serviceNames = new ArrayList<>();
		// The ids are joined with commas in list order, so ids a, b and c give "a,b,c". The names
		// are gathered for the presenter in the same order.
		for (int i = 0; i < serviceInfoComponent.getMainService().size(); i++) {
			ServiceInfoComponent.ServiceItem serviceItem = (ServiceInfoComponent.ServiceItem) serviceInfoComponent.getMainService().get(i);
			if (i == 0) {
				serviceIDBuilder.append(serviceItem.id);
			} else {
				serviceIDBuilder.append(",").append(serviceItem.id);
			}
			serviceNames.add(serviceItem.name);
		}
		servicePresenter.setServices(serviceNames);
		final String serviceIds = serviceIDBuilder.toString();
		servicePresenter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The comma-joined id string is sent as event 7, with the storage component
				// attached.
				sendEvent(7, new EventParam(serviceIds).setStorageComponent(storage));
			}
		});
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
		 * Returns the concrete SubHolder type, unlike createHolder, which returns AbsHolder.
		 */
		public SubHolder newHolder(Context context) {
			return new SubHolder(context);
		}

	}

}
