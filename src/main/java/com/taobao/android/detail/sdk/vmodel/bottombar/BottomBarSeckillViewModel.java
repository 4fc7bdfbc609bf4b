/*
 * Seckill buy button: adds start and end times, read from the template model, to the buy button's
 * fields.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 秒杀商品的购买按钮：开始与结束时间（毫秒）来自模板的 model。
 */
public class BottomBarSeckillViewModel extends BottomBarBuyViewModel {
    public long startTime;
    public long endTime;

    public BottomBarSeckillViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        if (componentModel != null && componentModel.model != null) {
            // Both times stay 0 when the component or its model is missing, or when a key is
            // absent.
            startTime = componentModel.model.getLongValue("startTime");
            endTime = componentModel.model.getLongValue("endTime");
        }
    }

    @Override
    public int getViewModelType() {
        return 20003;
    }
}
