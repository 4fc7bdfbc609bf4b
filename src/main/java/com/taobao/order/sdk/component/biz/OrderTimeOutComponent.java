/*
 * Reads a timeout notice's title and icon straight from the inherited mFields object, with no bean
 * binding or caching.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.Component;

/**
 * 订单超时组件
 */

public class OrderTimeOutComponent extends Component {

    public OrderTimeOutComponent(JSONObject component) {
        super(component);
    }

    public String getTitle() {
        // Returns null when mFields itself is null or lacks the key.
        return mFields == null ? null : mFields.getString("title");
    }

    public String getIcon() {
        return mFields == null ? null : mFields.getString("icon");
    }

}
