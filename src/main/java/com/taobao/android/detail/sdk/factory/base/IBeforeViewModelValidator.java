/*
 * Gate asked with the component type and the page data before a factory builds a view model.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.NodeBundle;

/**
 * 工厂的前置校验：false 时这个工厂不为该组件建视图模型。
 */
public interface IBeforeViewModelValidator {

    boolean validate(String type, NodeBundle nodeBundle);
}
