/*
 * Exposes an order's payment summary: actual fee, service fee, postage, total and extra pay
 * entries. Each of these is a PayDesc made of prefix, value and suffix strings. The "fields"
 * object is bound once into a cached PayField bean, and every getter returns null when it is
 * missing. PayDesc builds display text from its parts, either as one joined string or as a list
 * that splits the amount into integer and fractional parts.
 */
package com.taobao.order.sdk.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

import java.util.ArrayList;
import java.util.List;

public class PayComponent extends Component {

    private PayField mPayField;

    public PayComponent(JSONObject component) {
        super(component);
    }

    /**
     * Binds lazily and keeps a non-null result. A missing "fields" is retried on each call.
     */
    public PayField getPayField() {
        if (mPayField == null) {
            mPayField = mData.getObject("fields", PayField.class);
        }
        return mPayField;
    }

    /**
     * 实际支付金额信息
     */
    public PayDesc getActualFee() {
        return getPayField() == null ? null : mPayField.actualFee;
    }

    /**
     * 服务费信息
     */
    public PayDesc getServiceFee() {
        return getPayField() == null ? null : mPayField.serviceFee;
    }

    /**
     * 邮费信息
     */
    public PayDesc getPostFee() {
        return getPayField() == null ? null : mPayField.postFee;
    }

    /**
     * 总共的total
     */
    public PayDesc getTotal() {
        return getPayField() == null ? null : mPayField.total;
    }

    /**
     * 额外支付信息
     */
    public List<PayDesc> getExtraPayInfos() {
        return getPayField() == null ? null : mPayField.extraPayInfos;
    }

    @Override
    public String toString() {
        return "PayComponent{" +
                "price=" + getActualFee() +
                ", serviceFee=" + getServiceFee() +
                ", postFee=" + getPostFee() +
                ", total=" + getTotal() +
                ", extraPayInfos=" + getExtraPayInfos() +
                '}';
    }

    public static class PayField {

        @JSONField(name = "actualFee")
        public PayDesc actualFee;

        @JSONField(name = "serviceFee")
        public PayDesc serviceFee;

        @JSONField(name = "postFee")
        public PayDesc postFee;

        @JSONField(name = "total")
        public PayDesc total;

        @JSONField(name = "extraPayInfos")
        public List<PayDesc> extraPayInfos;
    }

    /**
     * Any of the three parts may be null. The display methods treat null and empty alike.
     */
    public static class PayDesc {

        @JSONField(name = "value")
        public String value;

        @JSONField(name = "prefix")
        public String prefix;

        @JSONField(name = "suffix")
        public String suffix;

        @Override
        public String toString() {
            return "PayDesc{" +
                    "value='" + value + '\'' +
                    ", prefix='" + prefix + '\'' +
                    ", suffix='" + suffix + '\'' +
                    '}';
        }

        /**
         * 前缀值+实付款+后缀值组合，例如：" 合计" + "¥179.00" + " 含邮费:¥0.00"
         */
        public String getIntactDesc() {
            // Null or empty parts become "", so a null prefix, a value of "¥5.00" and a null
            // suffix give "¥5.00".
            return getNotnullString(prefix) + getNotnullString(value) + getNotnullString(suffix);
        }

        /**
         * 拆分的费用明细，第一位是前缀（为空时为合计）；第二位是￥符号；有小数点时第三位是整数部分，第四位是小数部分 例如：["合计:", "￥", "1393", ".99"]
         */
        public ArrayList<String> getIntactDescList() {
            // Returns null, not an empty list, when value is null or empty, whatever the prefix
            // holds.
            ArrayList<String> descList = null;
            if (!TextUtils.isEmpty(value)) {
                descList = new ArrayList<>();
                if (TextUtils.isEmpty(prefix)) {
                    // A null or empty prefix gets the fixed default label, so a non-null list
                    // always has a first entry.
                    descList.add("合计:");
                } else {
                    descList.add(prefix);
                }
                // The currency sign is always added as its own entry and then removed from the
                // value below, so it appears exactly once whatever value holds.
                descList.add("￥");
                // Surrounding spaces are trimmed after the sign is removed, so "￥ 12.30" becomes
                // "12.30".
                String valueStr = value.replace("￥", "").trim();
                // Only the first dot splits the value, and the fractional entry keeps the dot:
                // "12.30" gives "12" and ".30".
                int dotIndex = valueStr.indexOf(".");
                // With no dot the whole amount is the third item. For example, "￥50"
                // gives ["合计:", "￥", "50"].
                if (dotIndex != -1) {
                    String valueHead = valueStr.substring(0, dotIndex);
                    String valueFoot = valueStr.substring(dotIndex, valueStr.length());
                    descList.add(valueHead);
                    descList.add(valueFoot);
                } else {
                    descList.add(valueStr);
                }
            }
            return descList;
        }

        /**
         * Shared by getIntactDesc for all three parts.
         */
        public String getNotnullString(String value) {
            if (TextUtils.isEmpty(value)) {
                return "";
            } else {
                return value;
            }
        }
    }
}
