/*
 * Reads the display values of a label component from its "fields" object. On first use they are
 * bound into a LabelField, and every getter reads through that cached object. A string that is
 * absent reads as null and a flag that is absent reads as false.
 */
package com.taobao.order.sdk.component.basic;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

import java.util.List;

/**
 * 标签组件
 */
public class LabelComponent extends Component {
    private LabelField mLabelField;

    public LabelComponent(){
        super();
    }

    public LabelComponent(JSONObject componentData) {
        super(componentData);
    }

    /**
     * The binding is built on the first call and kept. reload does not reset it, so later calls
     * return the first binding.
     */
    public LabelField getLabelField() {
        if (mLabelField == null) {
            mLabelField = mData.getObject("fields", LabelField.class);
        }
        return mLabelField;
    }

    public String getTitle() {
        return getLabelField() == null ? null : mLabelField.title;
    }

    public String getDesc() {
        return getLabelField() == null ? null : mLabelField.desc;
    }

    public String getIcon() {
        return getLabelField() == null ? null : mLabelField.icon;
    }

    public boolean isTriggerEvent() {
        return getLabelField() == null ? false : mLabelField.triggerEvent;
    }

    public boolean isShowArrow() {
        return getLabelField() == null ? false : mLabelField.showArrow;
    }

    public String getUrl() {
        return getLabelField() == null ? null : mLabelField.url;
    }

    public String getAlign() {
        return getLabelField() == null ? null : mLabelField.align;
    }

    /**
     * Each item in the "values" array is bound to a LabelDesc. If the key is absent, the result is
     * null, not an empty list.
     */
    public List<LabelDesc> getValues() {
        return getLabelField() == null ? null : mLabelField.values;
    }

    @Override
    public String toString() {
        // Component does not override toString, so the first part is Object's default of class
        // name and hash. The brackets at the end always stay empty.
        return super.toString() + " - " + "MLabelComponent " +
                "[" + "" + "]";
    }

    /**
     * Each field is bound from the key of the same name inside "fields".
     */
    public static class LabelField {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "triggerEvent")
        public boolean triggerEvent;
        @JSONField(name = "showArrow")
        public boolean showArrow;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "align")
        public String align;
        @JSONField(name = "values")
        public List<LabelDesc> values;
    }
}
