/*
 * Runs the order-readiness check through the network proxy base. checkPreparedForOrder builds a
 * CheckPreparedForOrderParam from the item and address ids, hands it to execute2 and returns it to
 * the caller. The param builds its request in the constructor, and in onComplete it copies the
 * error code from the response payload into its own field. The singleton comes from a nested
 * holder class, so it is created on the first call to getInstance().
 */
package com.taobao.cun.bundle.detail.proxy;

import android.os.Message;

import com.taobao.cun.bundle.detail.mtop.check.ComCuntaoCheckOrderServiceIsPreparedForOrderRequest;
import com.taobao.cun.bundle.detail.mtop.check.ComCuntaoCheckOrderServiceIsPreparedForOrderResponse;
import com.taobao.cun.bundle.detail.mtop.check.ComCuntaoCheckOrderServiceIsPreparedForOrderResponseData;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.Logger;

/**
 * 检查是否能够下单的代理
 */
public class CheckProxy extends BaseProxy {

    /**
     * The JVM initialises this holder, and so constructs the proxy, only when getInstance() first
     * reads its field.
     */
    static class CheckProxyInstance {

        private static CheckProxy instance = new CheckProxy();
    }

    public static CheckProxy getInstance() {

        return CheckProxyInstance.instance;
    }

    /**
     * 请求检查是否能够下单
     */
    public Param checkPreparedForOrder(long itemId,long addressId, Message uiHandler) {

        CheckPreparedForOrderParam param = new CheckPreparedForOrderParam(itemId, addressId, uiHandler);

        this.execute2(param);

        return param;
    }

    /**
     * 判断是否能下单接口参数
     */
    @SuppressWarnings("rawtypes")
    public static class CheckPreparedForOrderParam extends BaseProxy.Param<ComCuntaoCheckOrderServiceIsPreparedForOrderResponse> {

        //接口返回的错误码
        private int errorCode;

        public CheckPreparedForOrderParam(long itemId,long addressId, Message uiHandler) {

            super(uiHandler);

            ComCuntaoCheckOrderServiceIsPreparedForOrderRequest request = new ComCuntaoCheckOrderServiceIsPreparedForOrderRequest();

            request.setItemId(itemId);

            // Commission is asked for only when a real item id is given. For example, itemId 0
            // sends false and itemId 123 sends true.
            request.setIsNeedCommission(itemId != 0);
            request.setAddressId(addressId);

            Logger.logVerbose("CheckProxy", "itemId = " + itemId + ",addressId = " + addressId);

            this.setRequestData(request);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onComplete() {

            // If the response or its payload is null, errorCode keeps its initial value 0.
            // Otherwise it takes the payload's code, which is 10000 when the payload never set
            // another value.
            ComCuntaoCheckOrderServiceIsPreparedForOrderResponse response = this.getResponse();

            if (response != null) {
                ComCuntaoCheckOrderServiceIsPreparedForOrderResponseData data = response.getData();
                if (data != null) {
                    this.errorCode = data.ErrorCode;
                }
            }
        }
    }

}
