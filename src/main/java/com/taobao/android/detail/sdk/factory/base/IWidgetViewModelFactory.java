package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 控件（按钮、店铺信息项……）的视图模型工厂
 */
public interface IWidgetViewModelFactory extends IViewModelFactory<MainViewModel> {
}
