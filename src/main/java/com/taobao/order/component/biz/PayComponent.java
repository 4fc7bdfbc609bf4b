/*
 * Reads an order's payment summary from the component's "fields" JSON, bound once into PayField:
 * actual fee, service fee, postage, total and a list of extra payment entries. Each entry is a
 * PayDesc holding a prefix, value and suffix, which getIntactDesc joins into one display string.
 * Getters return null when no binding is available.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 *         支付组件
 *         
 */
public class PayComponent extends Component {
    
    public static class PayDesc {
        public String prefix; //前缀
        public String value; //价格
        public String suffix; //后缀
        
        @Override
        public String toString() {
            return "PayDesc{" +
                    "value='" + value + '\'' +
                    ", prefix='" + prefix + '\'' +
                    ", suffix='" + suffix + '\'' +
                    '}';
        }
        
        /**
         * Maps null and empty strings, as TextUtils.isEmpty judges them, to "", so the join never
         * prints "null".
         */
        public String getNotnullString(String s) {
            return TextUtils.isEmpty(s) ? "" : s;
        }
        
        /**
         * Joins prefix, value and suffix in that order. For example, prefix null, value "12.00"
         * and suffix " yuan" give "12.00 yuan". If all three are missing, the result is "".
         */
        public String getIntactDesc() {
            return getNotnullString(prefix) + getNotnullString(value) + getNotnullString(suffix);
        }
    }
    
    public static class PayField {
        public PayDesc actualFee;//实付款
        public PayDesc serviceFee;//服务费
        public PayDesc postFee;//邮费
        public PayDesc total;//总价
        public List<PayDesc> extraPayInfos;//额外的支付信息
    }
    
    private PayField payField;
    
    public PayComponent(JSONObject data) {
        super(data);
    }
    
    public PayField getPayField() {
        if (payField == null) {
            payField = data.getObject("fields", PayField.class);
        }
        return payField;
    }
    
    public PayDesc getActualFee() {
        return getPayField() == null ? null : payField.actualFee;
    }
    
    public PayDesc getServiceFee() {
        return getPayField() == null ? null : payField.serviceFee;
    }
    
    public PayDesc getPostFee() {
        return getPayField() == null ? null : payField.postFee;
    }
    
    public PayDesc getTotal() {
        return getPayField() == null ? null : payField.total;
    }
    
    public List<PayDesc> getExtraPayInfos() {
        return getPayField() == null ? null : payField.extraPayInfos;
    }
    
    @Override
    public String toString() {
        // Each fee prints through PayDesc.toString, and the extra list through the list's own
        // toString.
        return "PayComponent{" + "price=" + getActualFee() + ", serviceFee=" + getServiceFee() + ", postFee=" + getPostFee() + ", total=" + getTotal() + ", extraPayInfos=" + getExtraPayInfos() + '}';
    }
}
