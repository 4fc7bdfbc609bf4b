/*
 * Reads a title and icon for the order-timeout picture directly from the inherited fields JSON by
 * key, without binding a class. Both return null when fields is null.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 *         订单超时时图片组件
 *         
 */
public class OrderTimeOutComponent extends Component {
    
    public OrderTimeOutComponent(JSONObject data) {
        super(data);
    }
    
    public String getTitle() {
        return fields == null ? null : fields.getString("title");
    }
    
    public String getIcon() {
        return fields == null ? null : fields.getString("icon");
    }
}
