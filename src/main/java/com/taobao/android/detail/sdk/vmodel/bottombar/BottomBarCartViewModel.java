/*
 * Add-to-cart button whose text and enabled flag come from the trade node, staying null and false
 * when it is missing.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 加入购物车按钮：字和可用与否来自交易节点。
 */
public class BottomBarCartViewModel extends BottomBarWgtViewModel {
    public String cartText;
    public boolean cartEnabled;

    public BottomBarCartViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        if (nodeBundle != null && nodeBundle.trade != null) {
            cartText = nodeBundle.trade.cartText;
            cartEnabled = nodeBundle.trade.cartEnable;
        }
    }

    /**
     * This type code sets the cart button apart from the other bottom bar buttons.
     */
    @Override
    public int getViewModelType() {
        return 20007;
    }
}
