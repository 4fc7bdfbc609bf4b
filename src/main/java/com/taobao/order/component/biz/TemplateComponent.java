/*
 * Parses a component's "fields" JSON into a template id and a force flag, and caches the result
 * for both getters.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * 模板组件
 */
public class TemplateComponent extends Component {

    private TemplateField templateField;

    public static class TemplateField {
        public String tfsId;   // tfsId
        public String isForce; // 前端强去走指定的模板
    }

    public TemplateComponent() {

    }

    public TemplateComponent(JSONObject component) {
        super(component);
    }

    public TemplateField getTemplateField() {
        if (this.templateField == null) {
            this.templateField = this.data.getObject("fields", TemplateField.class);
        }
        return this.templateField;
    }

    // 获取模板id
    public String getTemplateId() {
        // Falls back to an empty string only when fields are missing. A fields object without
        // tfsId still returns null.
        return getTemplateField() == null ? "" : templateField.tfsId;
    }

    // 前端强制走指定模板
    public boolean isForceUseDefault() {
        // The flag is true only for the exact string "true". A missing object or any other value
        // gives false.
        return getTemplateField() == null ? false : ("true".equals(templateField.isForce) ? true : false);
    }

}
