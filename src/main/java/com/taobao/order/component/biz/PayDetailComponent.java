/*
 * Reads payment detail data from the component's "fields" JSON, bound once into PayDetailField.
 * The data is one actual-fee entry plus lists of postage, promotion and detail entries. Each entry
 * is a FeeInfo of icon, name, value, index, copy and highlight strings.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 *         支付详情 组件
 *         
 */
public class PayDetailComponent extends Component {

    public static class FeeInfo {
        public String icon;
        public String name;
        public String value;
        public String index;
        public String copy;
        public String highLight;
    }

    public static class PayDetailField {
        public FeeInfo actualFee; //实付
        public List<FeeInfo> postFees; //邮费
        public List<FeeInfo> promotions; //优惠
        public List<FeeInfo> details; //支付详情
    }

    private PayDetailField payDetailField;

    public PayDetailComponent(JSONObject data) {
        super(data);
    }

    public PayDetailField getPayDetailField() {
        if (payDetailField == null) {
            payDetailField = data.getObject("fields", PayDetailField.class);
        }
        return payDetailField;
    }

    public FeeInfo getActualFee() {
        return getPayDetailField() == null ? null : payDetailField.actualFee;
    }

    public List<FeeInfo> getPostFees() {
        return getPayDetailField() == null ? null : payDetailField.postFees;
    }
    
    public List<FeeInfo> getPromotions(){
        return getPayDetailField() == null ? null : payDetailField.promotions;
    }
    
    /**
     * Returns the details list. Like the other getters, it yields null when no binding is
     * available.
     */
    public List<FeeInfo> getExtraPayInfos(){
        return getPayDetailField() == null ? null : payDetailField.details;
    }
    
    @Override
    public String toString() {
        // FeeInfo has no toString here, so the actual fee prints in the default object form.
        return "PayDetailComponent{actualFee=" + getActualFee() + "}";
    }

}
