/*
 * Reads label display settings from the "fields" entry of the component JSON: title, description,
 * icon, alignment, link, highlight, arrow, event flag and rich-text runs. getLabelField binds the
 * entry once into LabelField, and every getter goes through it. When no binding is available,
 * getters return null for strings and lists and false for flags.
 */
package com.taobao.order.component.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.model.CSS;

import java.util.List;

/**
 * 标签组件
 */
public class LabelComponent extends Component {

    public static class LabelField {
        public String title;
        public String desc;
        public String icon;
        public String align;
        public boolean highLight;
        public boolean showArrow;
        public String url;
        public boolean triggerEvent;
        public List<LabelDesc> values;
        public List<RichText> richTexts;

    }

    /**
     * One styled text run: the text in richStr, paired with a CSS object.
     */
    public static class RichText {
        public String richStr;
        public CSS css;
    }

    private LabelField labelField;

    public LabelComponent() {
    }

    public LabelComponent(JSONObject data) {
        super(data);
    }

    /**
     * The binding is cached only once it is non-null. A null result is not kept, so each getter
     * retries the conversion.
     */
    public LabelField getLabelField() {
        if (labelField == null) {
            labelField = data.getObject("fields", LabelField.class);
        }
        return labelField;
    }

    public String getTitle() {
        return getLabelField() == null ? null : labelField.title;
    }

    public String getDesc() {
        return getLabelField() == null ? null : labelField.desc;
    }

    public String getIcon() {
        return getLabelField() == null ? null : labelField.icon;
    }

    public boolean isTriggerEvent() {
        return getLabelField() != null && labelField.triggerEvent;
    }

    public boolean isShowArrow() {
        return getLabelField() != null && labelField.showArrow;
    }

    public String getUrl() {
        return getLabelField() == null ? null : labelField.url;
    }

    public String getAlign() {
        return getLabelField() == null ? null : labelField.align;
    }

    public boolean isHighLight() {
        return getLabelField() != null && labelField.highLight;
    }
    
    /**
     * Returns the bound richTexts list itself rather than a copy, so changes a caller makes to it
     * are seen by later calls.
     */
    public List<RichText> getRickText(){
        return getLabelField() == null ? null : labelField.richTexts;
    }


    public List<LabelDesc> getValues() {
        return getLabelField() == null ? null : labelField.values;
    }

    @Override
    public String toString() {
        return super.toString() + " - MLabelComponent []";
    }
}
