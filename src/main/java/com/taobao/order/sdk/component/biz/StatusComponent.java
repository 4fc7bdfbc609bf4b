/*
 * Exposes an order's main status text, code and title, plus a raw extra JSON object, from the
 * component's "fields" object. The object is bound once into a cached StatusField bean. Each
 * getter returns null when it is missing.
 */
package com.taobao.order.sdk.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

/**
 * 主状态组件
 */
public class StatusComponent extends Component {

    private StatusField mStatusField;

    public StatusComponent() {

    }

    public StatusComponent(JSONObject component) {
        super(component);
    }

    /**
     * Binds lazily on the first call. A missing "fields" leaves the cache null and is retried on
     * later calls.
     */
    public StatusField getStatusField() {
        if (mStatusField == null) {
            mStatusField = mData.getObject("fields", StatusField.class);
        }
        return mStatusField;
    }

    /**
     * 主状态文字
     */
    public String getText() {
        return getStatusField() == null ? null : mStatusField.text;
    }

    /**
     * 状态码
     */
    public String getCode() {
        // The code is a string, so callers compare it by string value.
        return getStatusField() == null ? null : mStatusField.code;
    }

    /**
     * 主状态标题
     */
    public String getTitle() {
        return getStatusField() == null ? null : mStatusField.title;
    }

    /**
     * 额外信息
     */
    public JSONObject getExtra() {
        // Kept as a JSONObject, so callers read its keys directly.
        return getStatusField() == null ? null : mStatusField.extra;
    }

    @Override
    public String toString() {
        // Prints only text and code after the parent's text; title and extra are left out.
        return super.toString() + " - StatusComponent [, text=" + getText() + ", code=" + getCode() + "]";
    }

    public static class StatusField {

        @JSONField(name = "text")
        public String text;

        @JSONField(name = "code")
        public String code;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "extra")
        public JSONObject extra;
    }
}
