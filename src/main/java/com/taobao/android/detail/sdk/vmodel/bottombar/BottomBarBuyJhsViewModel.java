/*
 * Adds group-buy fields, read from the template model, to the buy button; they stay null or false
 * when the component or its model is missing.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.JhsNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 团购商品的购买按钮：团购的类型与状态、是否已设提醒，来自模板的 model。
 */
public class BottomBarBuyJhsViewModel extends BottomBarBuyViewModel {
    public Long bizType;
    public Long subBizType;
    public Long jhsType;
    public JhsNode.JhsStatus jhsStatus;
    public boolean remindSet;

    public BottomBarBuyJhsViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        if (componentModel != null && componentModel.model != null) {
            // getLong returns null for an absent key, so these Long fields may stay null.
            bizType = componentModel.model.getLong("bizType");
            subBizType = componentModel.model.getLong("subBizType");
            jhsType = componentModel.model.getLong("jhsType");
            // Any jhsStatus other than exactly WAIT_FOR_START, a missing one included, maps to
            // STARTED.
            jhsStatus = "WAIT_FOR_START".equals(componentModel.model.getString("jhsStatus"))
                    ? JhsNode.JhsStatus.WAIT_FOR_START : JhsNode.JhsStatus.STARTED;
            // getBooleanValue gives false when remindSet is absent.
            remindSet = componentModel.model.getBooleanValue("remindSet");
        }
    }

    @Override
    public int getViewModelType() {
        return 20012;
    }
}
