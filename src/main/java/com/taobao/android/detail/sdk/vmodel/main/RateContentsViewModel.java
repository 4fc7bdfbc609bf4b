/*
 * Exposes the rate node's list of short reviews. The component is valid only when the list has at
 * least one entry.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 评价内容：节点里的几条评价。
 */
public class RateContentsViewModel extends MainViewModel {
    /**
     * The empty default keeps isValid from meeting null when the bundle or rate node is absent.
     */
    public java.util.ArrayList<com.taobao.android.detail.sdk.model.node.RateNode.SimpleRateItem> rateItems = new java.util.ArrayList<>();

    public RateContentsViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null && nodeBundle.rate != null) {
            // Takes the rate node's list by reference.
            rateItems = nodeBundle.rate.rateList;
        }
    }

    @Override
    public int getViewModelType() {
        return 30015;
    }

    @Override
    public boolean isValid() {
        return !rateItems.isEmpty();
    }
}
