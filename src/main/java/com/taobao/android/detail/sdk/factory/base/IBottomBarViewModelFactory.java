package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 底部操作栏的视图模型工厂
 */
public interface IBottomBarViewModelFactory extends IViewModelFactory<MainViewModel> {
}
