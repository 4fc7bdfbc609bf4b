/*
 * Builds the view model of a one-line tip from the component's template model, reading text and
 * theme when that model exists; isValid then reports whether any text was found.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 提示条：一行字（模板 model 的 text），样式名前缀为组件的 style，主题为 model 的 theme。
 */
public class TipViewModel extends MainViewModel {
    public String text;
    public String theme;

    public TipViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        // A null component or a null model leaves text and theme null, so isValid returns false.
        com.alibaba.fastjson.JSONObject model = component == null ? null : component.model;
        if (model != null) {
            text = model.getString("text");
            theme = model.getString("theme");
        }
    }

    @Override
    public int getViewModelType() {
        return 30005;
    }

    @Override
    public boolean isValid() {
        // Empty text counts as invalid, the same as missing text.
        return text != null && text.length() > 0;
    }
}
