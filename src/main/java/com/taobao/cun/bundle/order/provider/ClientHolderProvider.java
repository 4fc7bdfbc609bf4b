/*
 * Fetches the latest logistics entry for an order and writes it into the order list shown by an
 * adapter. onStart stores the adapter and storage component. For the logistics-holder tag with a
 * main order id, it starts a LogisticBusiness request with this object as listener. onSuccess
 * hands the response to notifyDataSetChanged, which reads the newest transit of the first bag and
 * updates the first LOGISTICS cell. Both fields are shared between onStart and that callback, so
 * onStart must run before any response is applied.
 */
package com.taobao.cun.bundle.order.provider;

import android.app.Activity;
import android.text.TextUtils;

import com.pnf.dex2jar0;
import com.taobao.cainiao.logistic.LogisticBusiness;
import com.taobao.cainiao.logistic.LogisticHelper;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.cainiao.logistic.response.model.LogisticTransitObject;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.AccountTBService;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsRecommendAdapter;
import com.taobao.order.common.IRequestHolderClient;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.tao.apicachecenter.TaoApiCacheCenter;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.util.TaoHelper;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

@Implementation
public class ClientHolderProvider implements IRequestHolderClient, IRemoteBaseListener {
	
	/**
	 * Set by the most recent onStart with a non-empty type, and attached to the logistics cell
	 * when a response is applied.
	 */
	private StorageComponent mStorageComponent;
	
	/**
	 * Adapter from the most recent onStart with a non-empty type; its order data is scanned and
	 * refreshed when a response arrives.
	 */
	private AbsRecommendAdapter mAdapter;

	@Override
	public void onError(int requestType, MtopResponse response, Object requestContext) {
		
	}

	@Override
	public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) {
		// Only request type 4 with a non-null body triggers a refresh. onError and onSystemError
		// leave the list untouched.
		if (requestType == 4 && outDo != null) {
			notifyDataSetChanged(outDo);
		}
	}

	@Override
	public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
		
	}
	
	@Override
	public void onStart(StorageComponent id, String type, AbsRecommendAdapter adapter, Activity activity) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		// An empty or null type leaves both fields unchanged, so a later response still updates
		// the previously stored adapter.
		if (!TextUtils.isEmpty(type)) {
			mAdapter = adapter;
			mStorageComponent = id;
			// Only the logistics-holder tag starts a request; any other tag just stores the
			// adapter and component.
			if (ComponentTag.LOGISTICS_HOLDER.getDesc().equals(type) && mStorageComponent != null) {
				String mainOrderId = mStorageComponent.getMainOrderId();
				if (!TextUtils.isEmpty(mainOrderId)) {
						AccountTBService accountService = BundlePlatform.getService(AccountTBService.class);
						// The cache group is derived from the account display name and the main
						// order id, and this object receives the result through onSuccess.
						LogisticBusiness ltBusiness = new LogisticBusiness(activity,mainOrderId,
							TaoApiCacheCenter.getOrderDataForLogisticDetailApiCacheGroup(accountService.getDisplayName(), mainOrderId),
							this);
                       ltBusiness.getLogisticR(null, TaoHelper.getTTID());
				}
			}
		}
	}
	
	private void notifyDataSetChanged(BaseOutDo remoteData) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		if (remoteData instanceof MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) {
			MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse lresponse = (MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse) remoteData;
			List<LogisticBagObject> bagInfos = LogisticHelper.getBagList(lresponse);
			if (bagInfos != null && !bagInfos.isEmpty() && bagInfos.size() > 0) {
				LogisticBagObject bagInfo = bagInfos.get(0);
				List<LogisticTransitObject> transitList = bagInfo.transitList;
				// fromIndex starts at the list size and is pre-decremented before the read, so the
				// last transit is taken; for example, a size of 3 reads index 2.
				int fromIndex = transitList.size();
				if (fromIndex >= 1) {
					LogisticTransitObject media = transitList.get(--fromIndex);
					if (media != null) {
						List<OrderCell> list = mAdapter.getOrderData();
						// Only the first LOGISTICS cell is updated, because the return after
						// notifyDataSetChanged ends the scan.
						for (int j = 0 ; j < list.size() ; j++) {
							OrderCell ocell =list.get(j);
							if (ocell != null && ocell.getCellType() == CellType.LOGISTICS) {
								LogisticsHolderComponent LC = (LogisticsHolderComponent)ocell.getComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
								if (LC == null) {
									LC = new LogisticsHolderComponent(null);
								}
								LC.setMessage(media.message);
								LC.setTime(media.time);
								ocell.setStorageComponent(mStorageComponent);
								mAdapter.notifyDataSetChanged();
								return;
							}
						}
					}
				}
			}
		}
	}
}
