/*
 * Supermarket add-to-cart button: it takes its text and enabled flag from the trade node, like the
 * cart button, but returns its own type.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 超市商品的加入购物车按钮：与加入购物车相同，另有自己的类型。
 */
public class BottomBarSMCartViewModel extends BottomBarCartViewModel {

    public BottomBarSMCartViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20013;
    }
}
