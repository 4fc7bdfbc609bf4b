/*
 * Reads the image address from the template model's imageUrl key and the component's style as
 * themeModel. The bar counts as valid only with a non-empty address.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 图片条：一张按屏宽显示的图片（模板 model 的 imageUrl），样式分组为组件的 style。
 */
public class ImageBarViewModel extends MainViewModel {
    public String imageUrl;
    public String themeModel;

    public ImageBarViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        com.alibaba.fastjson.JSONObject model = component == null ? null : component.model;
        // A missing component or model leaves imageUrl null, so isValid returns false.
        imageUrl = model == null ? null : model.getString("imageUrl");
        themeModel = component == null ? null : component.style;
    }

    @Override
    public int getViewModelType() {
        return 30027;
    }

    @Override
    public boolean isValid() {
        // Both null and "" count as no image.
        return imageUrl != null && imageUrl.length() > 0;
    }
}
