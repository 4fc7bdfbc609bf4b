/*
 * Takes the embedded page's address from the template model's url key. The component counts as
 * valid only when that address is non-empty.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * H5 组件：在主区里嵌一张网页，网址由组件规则的 model.url 给出；没有网址的组件不显示。
 */
public class H5ViewModel extends MainViewModel {

    public String url;

    public H5ViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        JSONObject model = component == null ? null : component.model;
        if (model != null) {
            // getString returns null for a missing key, which leaves url null and the model
            // invalid.
            url = model.getString("url");
        }
    }

    @Override
    public int getViewModelType() {
        return 34002;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats both null and "" as empty.
        return !TextUtils.isEmpty(url);
    }
}
