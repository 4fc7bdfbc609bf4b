/*
 * Buy button for items not yet on sale.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 未开售商品的购买按钮：开售前不能买。
 */
public class BottomBarWaitForStartViewModel extends BottomBarBuyViewModel {

    public BottomBarWaitForStartViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        // Runs after the parent constructor has copied the trade node's flag, so the button ends
        // up disabled whatever the trade node says.
        buyEnabled = false;
    }

    @Override
    public int getViewModelType() {
        return 20016;
    }
}
