/*
 * Reads a divider's type, mode and text from the template component's model and keeps the
 * component's style as themeModel. When the component or its model is missing, these fields stay
 * null or 0.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 分隔条：type 1 一条线，2 一段空白，3 带标题；mode 4 不画上下线。来自模板的 model（type、mode、text），样式分组为组件的 style。
 */
public class DivisionViewModel extends MainViewModel {
    public int type;
    public int mode;
    public String text;
    public String themeModel;

    public DivisionViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        com.alibaba.fastjson.JSONObject model = component == null ? null : component.model;
        if (model != null) {
            // getIntValue gives 0 for a missing key, so an absent type or mode reads as 0, which
            // is none of the listed values.
            type = model.getIntValue("type");
            mode = model.getIntValue("mode");
            text = model.getString("text");
        }
        // The style is read even when the model is absent, so themeModel can be set while type,
        // mode and text are not.
        themeModel = component == null ? null : component.style;
    }

    @Override
    public int getViewModelType() {
        return 30020;
    }
}
