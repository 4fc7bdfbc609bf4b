/*
 * Abstract parent of the bottom bar view models; it adds nothing to MainViewModel and only passes
 * the component and node bundle up.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 底部操作栏的视图模型基类
 */
public abstract class BottomBarBaseViewModel extends MainViewModel {

    public BottomBarBaseViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
    }
}
