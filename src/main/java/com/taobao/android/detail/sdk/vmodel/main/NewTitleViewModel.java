/*
 * Takes the title from the item node and chooses the small leading icon. The template model's
 * imageUrl wins when present; otherwise the item's titleIcon is used. The component is valid only
 * with a non-empty title.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 新标题区：商品标题，和标题前的小图（模板 model 的 imageUrl，没有时用商品的标题图）。
 */
public class NewTitleViewModel extends MainViewModel {
    public String title;
    public String imageUrl;

    public NewTitleViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        com.alibaba.fastjson.JSONObject model = component == null ? null : component.model;
        if (nodeBundle != null && nodeBundle.item != null) {
            title = nodeBundle.item.title;
            imageUrl = nodeBundle.item.titleIcon;
        }
        // This runs after the item copy so that it overrides titleIcon. Example: an item icon A
        // with a model imageUrl B gives B, and a model without imageUrl keeps A. An empty-string
        // imageUrl is not null, so it still overrides.
        if (model != null && model.getString("imageUrl") != null) {
            imageUrl = model.getString("imageUrl");
        }
    }

    @Override
    public int getViewModelType() {
        return 30031;
    }

    @Override
    public boolean isValid() {
        return title != null && title.length() > 0;
    }
}
