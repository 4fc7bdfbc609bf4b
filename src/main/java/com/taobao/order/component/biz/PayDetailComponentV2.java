/*
 * Reads two lists of fee entries, order price details and payment details, from the component's
 * "fields" JSON. They are bound once into PayDetailV2Field and the result is cached.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.model.FeeInfo;

import java.util.List;

/**
 *         支付详情 组件
 *
 */
public class PayDetailComponentV2 extends Component {

    /**
     * Uses the model-package FeeInfo, not the nested FeeInfo of PayDetailComponent, so the two
     * components bind different entry types.
     */
    public static class PayDetailV2Field {
        public List<FeeInfo>    orderPriceDetails; //订单详情
        public List<FeeInfo>    payDetails;    //支付明细 详情
    }

    private PayDetailV2Field payDetailV2Field;

    public PayDetailComponentV2(JSONObject data) {
        super(data);
    }

    public PayDetailV2Field getPayDetailField() {
        if (payDetailV2Field == null) {
            payDetailV2Field = data.getObject("fields", PayDetailV2Field.class);
        }
        return payDetailV2Field;
    }

    public List<FeeInfo> getOrderPriceDetails(){
        return getPayDetailField() == null ? null : payDetailV2Field.orderPriceDetails;
    }

    public List<FeeInfo> getPayDetails(){
        return getPayDetailField() == null ? null : payDetailV2Field.payDetails;
    }
}
