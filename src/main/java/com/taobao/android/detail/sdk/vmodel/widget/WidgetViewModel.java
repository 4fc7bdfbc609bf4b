package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * Adds a ratio (its share of a row) to MainViewModel; its type code is getViewModelType().
 */
public abstract class WidgetViewModel extends MainViewModel {
    /**
     * @param componentModel 组件model
     */
    public WidgetViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    public abstract double getRatio();
}
