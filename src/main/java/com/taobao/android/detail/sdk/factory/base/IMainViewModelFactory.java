package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 主区组件的视图模型工厂
 */
public interface IMainViewModelFactory extends IViewModelFactory<MainViewModel> {
}
