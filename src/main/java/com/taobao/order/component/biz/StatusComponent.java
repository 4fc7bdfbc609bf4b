/*
 * Exposes the order-header status block of a component's JSON. The "fields" object of data is
 * parsed once into a StatusField, with an optional StatusStyle nested inside, and then cached.
 * Each getter goes through getStatusField, so each one returns null, or false for the rainbow
 * flag, when no fields are present. The free-form extra object is read either for one known key
 * (orderTimeout) or flattened into a comma-joined string of all its values.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.Iterator;
import java.util.Set;

/**
 * 订单头状态组件
 */
public class StatusComponent extends Component {

    /**
     * Cached parse result. It stays null while data has no "fields", so each later call parses
     * again.
     */
    private StatusField statusField;

    public static class StatusField {
        public String text;
        public String code;
        public String title;
        public String flagPic;
        public JSONObject extra;
        public StatusStyle style;
    }

    public static class StatusStyle {
        public String bgColor;
        public String rainbowBar;
    }

    public StatusComponent() {

    }

    public StatusComponent(JSONObject component) {
        super(component);
    }

    public StatusField getStatusField() {
        if (this.statusField == null) {
            this.statusField = this.data.getObject("fields", StatusField.class);
        }
        return this.statusField;
    }

    // 获取文本
    public String getText() {
        return getStatusField() == null ? null : statusField.text;
    }

    // 获取码值
    public String getCode() {
        return getStatusField() == null ? null : statusField.code;
    }

    // 获取标题
    public String getTitle() {
        return getStatusField() == null ? null : statusField.title;
    }

    /**
     * 获取旗帜url
     */
    public String getFlagPic() {
        return getStatusField() == null ? null : statusField.flagPic;
    }

    /**
     * 获取背景色
     */
    public String getBgColor() {
        // getStyle already calls getStatusField, so statusField is set whenever a style is
        // returned.
        return getStyle() == null ? null : this.statusField.style.bgColor;
    }

    /**
     * 是否展示彩虹条
     */
    public boolean isShowRainbowBar() {
        // Only the exact lowercase string "true" turns the bar on. "TRUE", "1" or a missing style
        // all give false.
        return (getStyle() != null && "true".equals(this.statusField.style.rainbowBar)) ? true : false;
    }

    public String getOrderTimeout() {
        String orderTimeout = null;
        if(getStatusField() != null) {
            JSONObject extra = statusField.extra;
            // Returns null both when extra lacks the key and when the key's value is null.
            if (extra != null && extra.containsKey("orderTimeout")) {
                orderTimeout = extra.getString("orderTimeout");
            }
        }
        return orderTimeout;
    }

    public String getStringExtraValues() {
        String statusExtraStr = null;
        if (getStatusField() != null) {
            JSONObject extraObject = this.statusField.extra;
            if (extraObject != null) {
                Set<String> keys = extraObject.keySet();

                if (keys != null) {
                    Iterator<String> iterator = keys.iterator();
                    // Joins every value of extra with commas, in the key set's iteration order,
                    // and skips empty keys. For example, values "30" and "abc" give "30,abc". A
                    // null value is appended by StringBuffer as the text "null".
                    StringBuffer sb = new StringBuffer();
                    while (iterator.hasNext()) {
                        // 获取key
                        String key = iterator.next();
                        if (!TextUtils.isEmpty(key) && extraObject.containsKey(key)) {
                            String value = extraObject.getString(key);
                            sb.append(value).append(",");
                        }
                    }

                    // Drops the trailing comma. If nothing was appended, the method returns null
                    // rather than an empty string.
                    if (sb.length() > 0) {
                        statusExtraStr = sb.deleteCharAt(sb.length() - 1).toString();
                    }
                }
            }

        }
        return statusExtraStr;
    }

    public StatusStyle getStyle() {
        return getStatusField() == null ? null : statusField.style;
    }

    @Override
    public String toString() {
        return super.toString() + " - " + "StatusComponent [" + ", text=" + getText() + ", code=" + getCode() + "]";
    }

}
