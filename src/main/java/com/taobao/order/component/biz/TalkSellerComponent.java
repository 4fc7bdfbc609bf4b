/*
 * Reads the contact-seller component's "fields" JSON once into a list of strings.
 * getTalkSellerValues returns that list, or null when there are no fields.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * 联系卖家组件
 */
public class TalkSellerComponent extends Component {

    // 字段
    private TalkSellerField talkSellerField;

    // 联系卖家部分字段
    public static class TalkSellerField {
        public List<String> values;
    }

    public TalkSellerComponent(JSONObject component) {
        super(component);
    }

    /**
     * Only a non-null parse is cached, so missing fields are parsed again on each call.
     */
    public TalkSellerField getTalkSellerField() {
        if (this.talkSellerField == null) {
            this.talkSellerField = this.data.getObject("fields", TalkSellerField.class);
        }
        return this.talkSellerField;
    }

    public List<String> getTalkSellerValues() {
        return getTalkSellerField() == null ? null : talkSellerField.values;
    }
}
