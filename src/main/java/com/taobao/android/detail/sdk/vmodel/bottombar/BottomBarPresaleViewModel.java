/*
 * Pre-sale buy button: it inherits every field of the buy button and only reports its own view
 * model type.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 预售商品的购买按钮：与立即购买相同，另有自己的类型。
 */
public class BottomBarPresaleViewModel extends BottomBarBuyViewModel {

    public BottomBarPresaleViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20015;
    }
}
