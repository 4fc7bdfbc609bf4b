/*
 * Builds and sends two remote API calls through the platform's ApiService: one fetches a seller's
 * shop info and the other searches that seller's items. Each reply is deserialized into its
 * matching response class and passed to the given callback under requestId. Each call creates its
 * own BaseRequest and parameter map, so the two calls share no state.
 */
package com.taobao.cun.bundle.shop.mtop;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.BaseRequest;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的商店相关接口
 */
public class ShopProxy {

	public static ApiExecutor queryShopInfo(int requestId, ApiCallback callback, String sellerId) {
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		BaseRequest baseRequest = new BaseRequest();
		baseRequest.API_NAME = "mtop.cuntaoic.suppliershopservice.querysuppliershopinfo";
		baseRequest.VERSION = "1.0";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sellerId", sellerId);
		return apiService.executeRequestWithParams(requestId, baseRequest, callback, params,
				QueryShopInfoResponse.class);
	}


	public static ApiExecutor searchBySellerInfo(int requestId, ApiCallback callback, String userId,
												 String sellerType, String catId,int pageStart,String resultTypeList) {
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		BaseRequest baseRequest = new BaseRequest();
		baseRequest.API_NAME = "mtop.cuntao.searchappremoteservice.getsearchinfobysellerinfo";
		baseRequest.VERSION = "1.0";
		Map<String, Object> params = new HashMap<String, Object>();
		// The userId argument is sent under the sellerId key.
		params.put("sellerId", userId);
		params.put("sellerType", sellerType);
		params.put("catId", catId);
		params.put("resultTypeList", resultTypeList);

		// Page size is fixed at 10, so moving between pages changes only pstart.
		params.put("pstart", pageStart);
		params.put("psize", 10);
		return apiService.executeRequestWithParams(requestId, baseRequest, callback, params,
				SearchBySellerInfoResponse.class);
	}

}
