/*
 * Exposes the price node's tag list. The component is valid only when there is at least one tag.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 价格标签（如“包邮”“限时”）：节点里的标签。
 */
public class PriceTagsViewModel extends MainViewModel {
    /**
     * Starts as an empty list, so a bundle without a price node gives a model that is simply
     * invalid.
     */
    public java.util.ArrayList<com.taobao.android.detail.sdk.model.node.PriceNode.PriceTag> priceTags = new java.util.ArrayList<>();

    public PriceTagsViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null && nodeBundle.price != null) {
            // Takes the node's list by reference.
            priceTags = nodeBundle.price.priceTags;
        }
    }

    @Override
    public int getViewModelType() {
        return 30004;
    }

    @Override
    public boolean isValid() {
        return !priceTags.isEmpty();
    }
}
