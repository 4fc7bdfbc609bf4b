/*
 * Wraps an add-to-cart request as a BaseProxy parameter. The constructor fills an
 * MtopTradeAddBagRequest from its arguments and hands it to setRequestData, and the given Message
 * is passed to the BaseProxy.Param constructor.
 */
package com.taobao.cun.bundle.cart.proxy;

import android.os.Message;

import com.taobao.cun.bundle.cart.mtop.MtopTradeAddBagRequest;
import com.taobao.cun.bundle.cart.mtop.MtopTradeAddBagResponse;
import com.taobao.cun.network.BaseProxy;

public class AddBagParam extends BaseProxy.Param<MtopTradeAddBagResponse> {

    public AddBagParam(long itemId, long quantity, String skuId, String exParams, String cartFrom, Message message) {
        super(message);
        MtopTradeAddBagRequest request = new MtopTradeAddBagRequest();
        request.setItemId(itemId);
        request.setQuantity(quantity);
        request.setSkuId(skuId);
        request.setExParams(exParams);
        request.setCartFrom(cartFrom);
        setRequestData(request);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
