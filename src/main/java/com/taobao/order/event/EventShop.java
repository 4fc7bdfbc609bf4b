/*
 * On code 9, routes to the shop page for the order's seller through BundlePlatform, adding an spm
 * value read from the detail or list activity. It then records "seller" click params.
 */
package com.taobao.order.event;

import android.text.TextUtils;

import com.taobao.android.order.kit.event.EventParam;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.order.custom.CTOrderDetailActivity;
import com.taobao.cun.bundle.order.custom.CTOrderListActivity;

/**
 * <p>描述：去店铺</p>
 *
 */

public class EventShop extends AbsOrderSubscriber {

    public EventShop(HandlerParam handlerParam) {
        super(handlerParam);
    }

    @Override
    protected boolean handleAction(int code, EventParam order, HandlerParam handlerParam) {
        boolean iscollect = false;
        if (code == 9) {
            // Other activity types leave key empty, so the route carries "spm=" with no value.
            String key = "";
            if(handlerParam.getAct() instanceof CTOrderDetailActivity){
                key = ((CTOrderDetailActivity) handlerParam.getAct()).spm;
            }else if(handlerParam.getAct() instanceof  CTOrderListActivity){
                key = ((CTOrderListActivity) handlerParam.getAct()).spm;
            }
            if (order.getStorageComponent() != null) {
                // Example: spm a and seller 5 give "shop/main?spm=a&sellerId=5".
                BundlePlatform.route(handlerParam.getAct(),
                        "shop/main?spm=" + key + "&sellerId=" + order.getStorageComponent().getSellerId());
            }
            // The params are set and the event is claimed even when a missing storage component
            // prevented routing.
            String mainOrderId = order.getStorageComponent() == null ? "" : order.getStorageComponent().getMainOrderId();
            setParams(new String[]{"seller", "orderId=" + (TextUtils.isEmpty(mainOrderId) ? "" : mainOrderId)});
            iscollect = true;
        }
        return iscollect;
    }
}
