/*
 * Renders order detail cells into the page's list view and bottom action bar. invoke keeps the
 * StorageComponent. A degradable order is first sent through an OrderEngine event, whose H5
 * callback opens the url and finishes the activity, or falls back to native binding. Other orders
 * are bound directly. bindCells moves the first ORDER_OP cell into a lazily built OperateHolder
 * and gives the rest to OrderDetailAdapter. It also starts the injected holder client for
 * logistics and recommend holder cells before attaching the adapter.
 */
package com.taobao.order.detail.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taobao.android.order.kit.adapter.SplitJoinRuleImpl;
import com.taobao.android.order.kit.component.biz.OperateHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsDefaultEventCallback;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.detail.ui.adapter.OrderDetailAdapter;
import com.taobao.order.protocol.NavigateProtocol;
import com.taobao.order.template.BasicInfo;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.trade.order.core.R;

import java.util.List;
import java.util.Map;

/**
 * 描述 : 页面桥梁
 */
public class OrderDetailHelper {

	private Activity activity;
	private IActivityHelper activityHelper;
	private OperateHolder operateHolder;
	private CellHolderIndexImp holderIndex = CellHolderIndexImp.INSTANCE;
	private ListView listView;
	private OrderDetailAdapter adapter;
	@ExternalInject
	public Lazy<IRequestHolderClient> mHolderClient;
	@ExternalInject
	public Lazy<NavigateProtocol> mNavigate;
	private StorageComponent storageComponent;

	/**
	 * The list view is looked up here, so the helper must be built after the activity has set its
	 * content view.
	 */
	public OrderDetailHelper(Activity activity, IActivityHelper helper) {
		InjectEngine.inject(this);
		this.activity = activity;
		this.activityHelper = helper;
		listView = (ListView) this.activity.findViewById(R.id.order_detail_lv);
		adapter = new OrderDetailAdapter(activityHelper.getNameSpace());
		adapter.setSplitJoinRule(new SplitJoinRuleImpl());
	}
	
	public void invoke(final StorageComponent component,
			final List<OrderCell> data) {
		// A null component or null data leaves the current content untouched.
		if (component == null || data == null) {
			return;
		}
		// Kept for bindCells, which hands it to the holder client.
		storageComponent = component;
		if (!tryDegradeToH5(storageComponent,data)) {
			bindCells(data);
		}
	}
	
	/**
	 * Returns true only when the degrade event was fired, meaning binding is left to the callback.
	 * That requires getNeedDegrade, a non-empty order type and a non-null BasicInfo.
	 */
	private boolean tryDegradeToH5(final StorageComponent component,final List<OrderCell> data){
		boolean isDegrade = false;
		if (component != null
				&& component.getNeedDegrade()
				&& !TextUtils.isEmpty(component.getOrderType())) {
			BasicInfo info = Tools
					.buildStorageBasicInfo(component);
			if (info != null) {
				OrderEngine.getInstance().triggerEvent(activity, info,
						component,
						new AbsDefaultEventCallback(activity,activityHelper){
					@Override
					public void onNativeUrl(BasicInfo info,
							StorageComponent component,Map<String, String> data) {
						super.onNativeUrl(info, component,data);
					}
					
					@Override
					public void onH5(BasicInfo info, String url, boolean fromS) {
						// Without a url or a navigator, the same cells are bound natively instead.
						if (mNavigate != null && !TextUtils.isEmpty(url)) {
							NavigateProtocol protocol = mNavigate.get();
							if(protocol != null){
								protocol.openUrl(activity, url);
								activity.finish();
								return;
							}
						}
						// 降级处理
						bindCells(data);
					}
				});
				isDegrade = true;
			} 
		}
		return isDegrade;
	}

	private void bindCells(final List<OrderCell> data) {
		OrderCell opData = null;
		// Only the first ORDER_OP cell is used.
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).getCellType() != CellType.ORDER_OP) {
				continue;
			}
			opData = data.get(i);
			break;
		}

		final LinearLayout opBar = (LinearLayout) activity
				.findViewById(R.id.rl_action_bottomBar);
		// 操作栏
		if (opData != null) {
			opBar.setVisibility(View.VISIBLE);
			// The holder and its view are added once; later refreshes only rebind data.
			if (operateHolder == null) {
				operateHolder = (OperateHolder) holderIndex.createHolder(opData
						.getCellType().getDesc(), activity);
				operateHolder.setEventNameSpace(activityHelper.getNameSpace());
				opBar.addView(operateHolder.makeView(opBar));
			}
			operateHolder.bindData(opData);
			// Removing the op cell from the caller's list keeps it out of the adapter: [header,
			// op, item] leaves [header, item].
			data.remove(opData);
		} else {
			opBar.setVisibility(View.GONE);
		}

		adapter.setData(data);
		// 设置holder附加组件(物流、推荐)
		for (int i = 0; i < data.size(); i++) {
			OrderCell cell = data.get(i);
			// A holder cell carrying both logistics and recommend components starts the client
			// twice, once per tag; nothing starts when no client was injected.
			if (cell.getCellType() == CellType.HOLDER) {
				// logisticsComponent
				LogisticsHolderComponent holderComponent = (LogisticsHolderComponent) cell
						.getComponent(ComponentType.BIZ,
								ComponentTag.LOGISTICS_HOLDER);
				IRequestHolderClient holderClient = null;
				if(mHolderClient != null){
					holderClient = mHolderClient.get();
				}
				if (holderComponent != null && holderClient != null) {
					holderClient.onStart(storageComponent,
							ComponentTag.LOGISTICS_HOLDER.getDesc(), adapter,
							activity);
				}
				RecommendHolderComponent holderComponent2 = (RecommendHolderComponent) cell
						.getComponent(ComponentType.BIZ,
								ComponentTag.RECOMMEND_HOLDER);
				if (holderComponent2 != null && holderClient != null) {
					holderClient.onStart(storageComponent,
							ComponentTag.RECOMMEND_HOLDER.getDesc(), adapter,
							activity);
				}
			}
		}
		// The adapter is attached only after its data is set and the holder clients have been
		// started.
		listView.setAdapter(adapter);
	}
}
