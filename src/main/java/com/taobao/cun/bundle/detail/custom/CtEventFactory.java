/*
 * Maps detail-page action keys to events: "ct_open_cart" gives an OpenCartEvent, and
 * "ct_open_shop" gives an OpenShopEvent built from the API result. Any other key returns null.
 */
package com.taobao.cun.bundle.detail.custom;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IEventFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;
import com.taobao.cun.bundle.detail.event.OpenCartEvent;
import com.taobao.cun.bundle.detail.event.OpenShopEvent;

public class CtEventFactory implements IEventFactory{

	@Override
	public Event createEvent(ActionModel actionModel, NodeBundle apiResult) {
		Event toReturn = null;
        // The check comes before the switch because switching on a null String throws. A null
        // model or an empty key returns null.
        if (actionModel != null && !TextUtils.isEmpty(actionModel.key)) {
            switch (actionModel.key) {
                case "ct_open_cart":
                    toReturn = new OpenCartEvent();
                    break;
                case "ct_open_shop":
                    toReturn = new OpenShopEvent(apiResult);
                    break;
            }
        }
        return toReturn;
	}

}
