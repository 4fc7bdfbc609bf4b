/*
 * Icon button on the bottom bar; its only own field, iconText, comes from the template model.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 底部栏上的图标按钮：iconText 是图标字，来自模板的 model。
 */
public class BottomBarIconViewModel extends BottomBarWgtViewModel {
    public String iconText;

    public BottomBarIconViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        // iconText is null when the component, its model or the iconText key is missing.
        iconText = componentModel == null || componentModel.model == null ? null : componentModel.model.getString("iconText");
    }

    @Override
    public int getViewModelType() {
        return 20017;
    }
}
