/*
 * Sale reminder button that adds no fields to the bar button base; only its type code sets it
 * apart.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 开售提醒按钮
 */
public class BottomBarReminderViewModel extends BottomBarWgtViewModel {

    public BottomBarReminderViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    @Override
    public int getViewModelType() {
        return 20018;
    }
}
