/*
 * Abstract base of the bottom bar buttons: it copies the item and shop ids from the node bundle,
 * reads the divider, ratio and minimum width from the template model, and exposes the ratio and
 * width through getters.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * 底部栏上的一个按钮：它在栏里占的份额（ratio）、最小宽度、左边是否有分隔线（来自模板的 model），
 * 和它所属的商品、店铺。
 */
public abstract class BottomBarWgtViewModel extends WidgetViewModel {
    public String itemId;
    public String shopId;
    public boolean hasDivider;
    protected double ratio;
    protected int minWidth;

    public BottomBarWgtViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        if (nodeBundle != null) {
            // Each id is null when its node is missing.
            itemId = nodeBundle.item == null ? null : nodeBundle.item.itemId;
            shopId = nodeBundle.seller == null ? null : nodeBundle.seller.shopId;
        }
        JSONObject model = componentModel == null ? null : componentModel.model;
        if (model != null) {
            hasDivider = model.getBooleanValue("hasDivider");
            // A missing ratio or minWidth reads as 0.
            ratio = model.getFloatValue("ratio");
            minWidth = model.getIntValue("minWidth");
        }
    }

    /**
     * Returns the float read from the model, widened to double; for example, a ratio of 0.25
     * returns 0.25.
     */
    @Override
    public double getRatio() {
        return ratio;
    }

    public int getMinWidth() {
        return minWidth;
    }
}
