/*
 * Exposes a checkbox's checked and disabled flags from the component JSON. The "fields" entry is
 * bound into CheckBoxField on first use and then cached.
 */
package com.taobao.order.component.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * 选择组件
 */
public class CheckBoxComponent extends Component {
    
    public static class CheckBoxField {
        public boolean disabled;
        public boolean checked;
    }
    
    private CheckBoxField checkBoxField;
    
    public CheckBoxComponent(JSONObject data) {
        super(data);
    }
    
    /**
     * Binds lazily. If the conversion yields null, the field stays null and the next call tries
     * again, so isChecked and isDisabled then report false.
     */
    public CheckBoxField getCheckBoxField() {
        if (checkBoxField == null) {
            checkBoxField = data.getObject("fields", CheckBoxField.class);
        }
        return checkBoxField;
    }
    
    public boolean isChecked() {
        return getCheckBoxField() != null && checkBoxField.checked;
    }
    
    public boolean isDisabled() {
        return getCheckBoxField() != null && checkBoxField.disabled;
    }
    
    @Override
    public String toString() {
        return "CheckBoxComponent{" + "checked=" + isChecked() + ", disabled=" + isDisabled() + '}';
    }
}
