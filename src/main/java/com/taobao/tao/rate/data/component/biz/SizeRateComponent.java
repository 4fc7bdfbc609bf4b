package com.taobao.tao.rate.data.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.component.data.Component;
import com.taobao.tao.rate.data.component.ComponentType;
import com.taobao.tao.rate.data.component.RateComponent;

import java.util.List;

/**
 * Size and weight choices of a sub-order, read from a SizeComponent's fields.
 */
public class SizeRateComponent extends RateComponent {

    public String showName;
    public String relatedOrderId;
    public List<JSONObject> optionList;
    public Component sdkComponent;

    public SizeRateComponent() {
        type = ComponentType.SIZE;
    }
}
