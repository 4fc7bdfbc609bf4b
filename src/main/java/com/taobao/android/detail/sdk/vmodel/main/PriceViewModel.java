/*
 * Copies the main price, sub price, extra prices and tags from the price node. Without that node,
 * the prices stay null and the lists stay empty. The component is valid only when a main price
 * exists.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 价格区：主价格，其后的优惠价，价格标签，以及附加价格（如划线原价）。
 */
public class PriceViewModel extends MainViewModel {
    public PriceNode.PriceData mainPrice;
    public PriceNode.PriceData subPrice;
    public ArrayList<PriceNode.PriceTag> priceTags = new ArrayList<>();
    public ArrayList<PriceNode.PriceData> extraPrices = new ArrayList<>();

    public PriceViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        PriceNode price = nodeBundle == null ? null : nodeBundle.price;
        if (price != null) {
            mainPrice = price.price;
            subPrice = price.subPrice;
            extraPrices = price.extraPrices;
            priceTags = price.priceTags;
        }
    }

    @Override
    public int getViewModelType() {
        return 30003;
    }

    @Override
    public boolean isValid() {
        // Only the main price counts here: a node with tags and extra prices but no main price
        // still gives an invalid model.
        return mainPrice != null;
    }
}
