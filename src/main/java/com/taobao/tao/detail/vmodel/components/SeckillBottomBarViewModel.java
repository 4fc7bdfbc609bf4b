/*
 * Extends the base bottom bar model with the trade node's hint banner and start time for a seckill
 * item, leaving everything else to the base class.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.TradeNode;

public class SeckillBottomBarViewModel extends BaseBottomBarViewModel {
    public TradeNode.HintBanner hintBanner;
    public long startTime;

    public SeckillBottomBarViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);

        hintBanner = bundle.tradeNode.hintBanner;
        startTime = bundle.tradeNode.startTime;
    }

    @Override
    public int getViewModelType() {
        return 20003;
    }
}
