/*
 * Bottom bar view model that adds the trade node's hint banner on top of the base bottom bar. Both
 * model and model.tradeNode must be non-null.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.TradeNode;

public class BottomBarViewModel extends BaseBottomBarViewModel{
    public TradeNode.HintBanner hintBanner;

    public BottomBarViewModel(ComponentVO component, NodeBundle model) {
        super(component, model);

        hintBanner = model.tradeNode.hintBanner;
    }

    @Override
    public int getViewModelType() {
        return 20002;
    }
}
