/*
 * Holds payment details: an actual fee, plus lists of postage fees, promotions and other detail
 * entries, each a name and value pair of strings. The "fields" object is bound once into a cached
 * PayDetailField bean. Every getter returns null when that object is missing.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

import java.util.List;

/**
 * 记录付款详情
 */
public class PayDetailComponent extends Component {

    private PayDetailField mPayDetailField;

    public PayDetailComponent(JSONObject component) {
        super(component);
    }

    public PayDetailField getPayDetailField() {
        if (mPayDetailField == null) {
            mPayDetailField = mData.getObject("fields", PayDetailField.class);
        }
        return mPayDetailField;
    }

    /**
     * 实际支付金额信息
     */
    public FeeInfo getActualFee() {
        return getPayDetailField() == null ? null : mPayDetailField.actualFee;
    }

    /**
     * 邮费信息
     */
    public List<FeeInfo> getPostFees() {
        return getPayDetailField() == null ? null : mPayDetailField.postFees;
    }

    /**
     * 促销信息
     */
    public List<FeeInfo> getPromotions() {
        return getPayDetailField() == null ? null : mPayDetailField.promotions;
    }

    /**
     * 额外支付信息
     */
    public List<FeeInfo> getExtraPayInfos() {
        // Reads the list bound from the "details" key.
        return getPayDetailField() == null ? null : mPayDetailField.details;
    }

    @Override
    public String toString() {
        // Only the actual fee is printed. FeeInfo has no toString, so it shows in the default
        // Object form.
        return "PayDetailComponent{" +
                "actualFee=" + getActualFee() +
                '}';
    }

    public static class PayDetailField {

        @JSONField(name = "actualFee")
        public FeeInfo actualFee;

        @JSONField(name = "postFees")
        public List<FeeInfo> postFees;

        @JSONField(name = "promotions")
        public List<FeeInfo> promotions;

        @JSONField(name = "details")
        public List<FeeInfo> details;
    }

    /**
     * Both parts stay strings as sent; value is not parsed as an amount.
     */
    public static class FeeInfo {

        @JSONField(name = "name")
        public String name;

        @JSONField(name = "value")
        public String value;
    }
}
