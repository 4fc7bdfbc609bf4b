/*
 * Claims a shop coupon through the getshopcoupon API, version 1.0. It shares FetchCouponModel and
 * FetchCouponResult with the seller coupon client, so the same parsing and listener path apply. It
 * takes its own FetchShopCouponRequestParams, and its requests carry session and ecode flags.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.model.network.coupon.FetchCouponModel;
import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class FetchShopCouponRequestClient extends MtopRequestClient<FetchShopCouponRequestParams, FetchCouponModel> {

	private static final String API_NAME = "mtop.shop.getshopcoupon";
	private static final String API_VERSION = "1.0";

	public FetchShopCouponRequestClient(FetchShopCouponRequestParams requestParams, String ttid, MtopRequestListener<FetchCouponModel> requestListener) {
		super(requestParams, ttid, requestListener);
	}

	@Override
	protected String getApiName() {
		return API_NAME;
	}

	@Override
	protected String getApiVersion() {
		return API_VERSION;
	}

	@Override
	public void execute() {
		dex2jar2.setFlag(dex2jar2.getFlag() ? 1 : 0);
		// Parses into FetchCouponResult, the same type the seller coupon client uses;
		// mRemoteBusiness must be non-null here.
		mRemoteBusiness.startRequest(FetchCouponResult.class);
	}

	@Override
	public void onSuccess(int requestType, MtopResponse netResponse, BaseOutDo dataObject, Object rawResponse) {
		dex2jar2.setFlag(dex2jar2.getFlag() ? 1 : 0);
		// dataObject may be null, in which case the listener gets null below.
		FetchCouponResult fetchCouponResult = (FetchCouponResult) dataObject;

		MtopRequestListener<FetchCouponModel> requestListener = mRequestListenerRef.get();
		// The callback is skipped when the listener is no longer available.
		if (requestListener != null) {
			if (fetchCouponResult != null) {
				requestListener.onSuccess(fetchCouponResult.getData());
			} else {
				requestListener.onSuccess(null);
			}
		}
	}

	@Override
	protected void configMtopRequest(MtopRequest mtopRequest) {
		// Base settings first, then the session and ecode flags.
		super.configMtopRequest(mtopRequest);
		mtopRequest.setNeedEcode(true);
		mtopRequest.setNeedSession(true);
	}
}
