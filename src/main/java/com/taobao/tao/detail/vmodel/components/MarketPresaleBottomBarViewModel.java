/*
 * Reuses the presale bottom bar for supermarket items, changing only the view type it reports.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;

/**
 * 超市预售底bar就的是普通预售的底bar，所以直接继承
 */
public class MarketPresaleBottomBarViewModel extends PresaleBottomBarViewModel {

    public MarketPresaleBottomBarViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
        // Overrides the type chosen by the superclass constructor: with a presale node it reports
        // 41005 instead of 43001, and without one it keeps 20002.
        if(nodeBundle.verticalNode != null && nodeBundle.verticalNode.presaleNode != null){
            viewModelType = 41005;
        }
        else{
            viewModelType = 20002;
        }
    }
}
