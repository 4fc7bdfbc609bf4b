/*
 * Exposes the rate node's keyword tags. The component is valid only when at least one keyword
 * exists.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 评价标签（大家的印象）：节点里的标签。
 */
public class RateTagsViewModel extends MainViewModel {
    /**
     * The empty default lets isValid work when there is no rate node.
     */
    public ArrayList<RateNode.RateKeyword> keywords = new ArrayList<>();

    public RateTagsViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null && nodeBundle.rate != null) {
            // Takes the node's list by reference.
            keywords = nodeBundle.rate.keywords;
        }
    }

    @Override
    public int getViewModelType() {
        return 30014;
    }

    @Override
    public boolean isValid() {
        return !keywords.isEmpty();
    }
}
