/*
 * Sends the isPreparedForOrder check for an item and address through the shared ApiService, asking
 * for the reply to be parsed into PreparedForOrderResponse and handed to the caller's callback;
 * the returned ApiExecutor belongs to the caller.
 */
package com.taobao.cun.bundle.purchase.mtop;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;

import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PurchaseService {

    public ApiExecutor checkPreparedForOrder(long itemId, long addrId, ApiCallback callback) {
        ApiService apiService = BundlePlatform.getService(ApiService.class);

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("itemId", itemId);
        params.put("addressId", addrId);
        // Commission data is requested only when an item id is given; itemId 0 sends false.
        params.put("isNeedCommission", itemId != 0);

        return apiService.executeApiWithParams(0, "com.cuntao.CheckOrderService.isPreparedForOrder", "4.0",  callback, params, PreparedForOrderResponse.class);
    }

    public static class PreparedForOrderResponseData implements IMTOPDataObject {
        public int ErrorCode;
    }

    /**
     * getData is narrowed to return PreparedForOrderResponseData, whose ErrorCode is the only
     * field read from the reply.
     */
    public static class PreparedForOrderResponse extends BaseOutDo {

        public PreparedForOrderResponseData data;

        @Override
        public PreparedForOrderResponseData getData() {
            return this.data;
        }
    }
}
