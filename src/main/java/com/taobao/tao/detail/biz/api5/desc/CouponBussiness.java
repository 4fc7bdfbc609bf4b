/*
 * Sends a coupon request through the shared asynchronous API task and tells it how to parse the
 * reply. request wraps the given Unit and parameters in an ApiRequest marked as needing encoding
 * and passes it on with the listener, while getResponseCalzz makes the base class parse replies
 * into CouponResponse, whose data holds an ApiResponse.
 */
package com.taobao.tao.detail.biz.api5.desc;

import android.content.Context;

import com.taobao.detail.domain.base.Unit;
import com.taobao.mtop.api.ApiResponse;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

public class CouponBussiness extends AsynApiTask{
	
	
	public CouponBussiness(Context ctx){
		super(ctx);
	}

	
	public CouponBussiness request(Unit coupnUnit ,Map<String,String> param,ApiRequestListener listener){
		// With a null unit nothing is sent and the listener is not passed on; the same instance is
		// returned in both branches so calls can be chained.
		if(coupnUnit == null){
			return this;
		}else{
			ApiRequest apiRequest = new ApiRequest(coupnUnit,param);
			apiRequest.setNeedEcode(true);
			super.request(apiRequest,param, listener);
			return this;
		}
	}
	
	
	
	@Override
	protected Class<? extends BaseOutDo> getResponseCalzz() {
		return CouponResponse.class;
	}

	public static class CouponResponse extends BaseOutDo{
		
		private ApiResponse data;

		public ApiResponse getData() {
			return data;
		}

		public void setData(ApiResponse data) {
			this.data = data;
		}

		
	}

}
