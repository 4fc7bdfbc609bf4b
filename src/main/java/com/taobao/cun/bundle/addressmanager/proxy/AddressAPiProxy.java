/*
 * Entry points for the address query API. getAddressList wraps a caller's AddressListCallback in a
 * SimpleApiCallback and sends the request through getAddress. getAddress builds the parameter map
 * and calls ApiService with the fixed API name, version "4.0" and GetAddressResponse as the
 * response class.
 */
package com.taobao.cun.bundle.addressmanager.proxy;

import com.taobao.cun.bundle.address.AddressListCallback;
import com.taobao.cun.bundle.addressmanager.mtop.GetAddressResponse;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;

import java.util.HashMap;
import java.util.Map;

public class AddressAPiProxy {
	
	/**
	 * Uses request id 0 and a null address id, so the "id" parameter is sent as null. The returned
	 * executor belongs to that request.
	 */
	public static ApiExecutor getAddressList(final AddressListCallback listCallack){
		return getAddress(0, new SimpleApiCallback() {

			@Override
			public void onSuccess(int id, Object obj, Object... extra) {
				
				// With a null listener the result is still fetched but dropped, for both success
				// and failure.
				if(listCallack != null){
					// The cast holds because getAddress passes GetAddressResponse.class as the
					// response type.
					GetAddressResponse response = (GetAddressResponse)obj;
					// When the response carries no data object, onSuccess2 receives null rather
					// than an empty list.
					listCallack.onSuccess2(response.getData() == null ? null : response.getData().addressList);
				}
			}

			@Override
			public void onFailure(int id, ResponseMessage error) {
				if(listCallack != null){
					listCallack.onError(id, error);
				}
			}
			
		}, null);
	}
	
	/**
	 * addressId may be null; it is put into the map as given. The ApiService is looked up from
	 * BundlePlatform on every call.
	 */
	public static ApiExecutor getAddress(int requestId, ApiCallback callback,  String addressId){
		ApiService apiService = BundlePlatform.getService(ApiService.class);
		Map<String,Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", addressId);
        return apiService.executeApiWithParams(requestId, "mtop.cuntaomobileserver.addressService.get", "4.0", callback,
                paramsMap, GetAddressResponse.class);
	}
	
}
