/*
 * Generic contract that the main, widget and bottom-bar factory interfaces extend; T fixes which
 * MainViewModel type a factory returns.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * 视图模型工厂：把模板组件和节点数据变成视图模型；认不得的组件返回 null，交给下一个工厂。
 */
public interface IViewModelFactory<T extends MainViewModel> {

    T createMainViewModel(ComponentModel componentModel, NodeBundle nodeBundle);
}
