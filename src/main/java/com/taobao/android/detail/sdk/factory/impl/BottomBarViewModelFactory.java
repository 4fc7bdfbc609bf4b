package com.taobao.android.detail.sdk.factory.impl;

import com.taobao.android.detail.sdk.factory.base.IBottomBarViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewModelType;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 底部操作栏的默认视图模型工厂：key 为 bottom_bar 的组件建成底部栏。
 */
public class BottomBarViewModelFactory implements IBottomBarViewModelFactory {

    @Override
    public MainViewModel createMainViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        if (componentModel != null && ViewModelType.getTypeId(componentModel.key) == 20002) {
            return new BottomBarViewModel(componentModel, nodeBundle);
        }
        return null;
    }
}
