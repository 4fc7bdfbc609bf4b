/*
 * Buy button: its text and enabled flag are copied from the trade node, and a hidden flag comes
 * from the template model.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 立即购买按钮：字和可用与否来自交易节点。
 */
public class BottomBarBuyViewModel extends BottomBarWgtViewModel {
    public String buyText;
    public boolean buyEnabled;
    public boolean hidden;

    public BottomBarBuyViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        if (nodeBundle != null && nodeBundle.trade != null) {
            buyText = nodeBundle.trade.buyText;
            // Without a bundle or trade node, buyText stays null and buyEnabled stays false.
            buyEnabled = nodeBundle.trade.buyEnable;
        }
        // hidden is false unless the model exists and holds a true hidden entry.
        hidden = componentModel != null && componentModel.model != null
                && componentModel.model.getBooleanValue("hidden");
    }

    @Override
    public int getViewModelType() {
        return 20006;
    }
}
