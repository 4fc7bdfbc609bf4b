/*
 * Exposes the price node's price-tag list and marks the component invalid when that list is empty.
 */
package com.taobao.tao.detail.vmodel.components;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.PriceNode;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

import java.util.ArrayList;

public class PriceTagsViewModel extends MainViewModel {
    public ArrayList<PriceNode.PriceTag> priceTags;

    public PriceTagsViewModel(ComponentVO componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);

        // Shares the price node's list reference rather than copying it.
        priceTags = nodeBundle.priceNode.priceTags;
    }

    @Override
    public boolean isValid() {
        // Validity depends only on whether tags exist; the superclass check is not consulted.
        if (priceTags.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getViewModelType() {
       return 30004;
    }

}
