package com.taobao.android.detail.sdk.vmodel.widget;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * Adds only two abstract accessors, a type code and a ratio, to MainViewModel; construction passes
 * straight through.
 */
public abstract class WidgetViewModel extends MainViewModel {
    /**
     * @param componentModel 组件model
     */
    public WidgetViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
    }

    public abstract int getType();

    public abstract double getRatio();
}
