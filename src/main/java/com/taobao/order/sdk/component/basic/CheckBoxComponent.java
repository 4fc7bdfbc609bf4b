/*
 * Reads the checked and disabled flags of a checkbox component from its "fields" object. The flags
 * are bound once into a CheckBoxField and cached.
 */
package com.taobao.order.sdk.component.basic;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.order.sdk.component.Component;

/**
 * 选择框组件
 */
public class CheckBoxComponent extends Component {
    private CheckBoxField mCheckBoxField;

    public CheckBoxComponent(JSONObject componentData) {
        super(componentData);
    }

    /**
     * The first call binds "fields" and keeps the result. Because reload does not clear this
     * cache, later calls keep returning the first binding.
     */
    public CheckBoxField getCheckBoxField() {
        if (mCheckBoxField == null) {
            mCheckBoxField = mData.getObject("fields", CheckBoxField.class);
        }
        return mCheckBoxField;
    }

    public boolean isChecked() {
        // A key that is missing defaults to false, because the field is a primitive boolean.
        return getCheckBoxField() == null ? false : mCheckBoxField.checked;
    }

    public boolean isDisabled() {
        return getCheckBoxField() == null ? false : mCheckBoxField.disabled;
    }

    @Override
    public String toString() {
        return "CheckBoxComponent{" +
                "checked=" + isChecked() +
                ", disabled=" + isDisabled() +
                '}';
    }

    public static class CheckBoxField {
        @JSONField(name = "checked")
        public boolean checked;

        @JSONField(name = "disabled")
        public boolean disabled;
    }
}
