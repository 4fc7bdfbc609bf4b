/*
 * Accepts any component type as long as page data exists; the type argument is not read, and only
 * a null NodeBundle is refused.
 */
package com.taobao.android.detail.sdk.factory.impl;

import com.taobao.android.detail.sdk.factory.base.IBeforeViewModelValidator;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

/**
 * 主区组件的前置校验：没有页面数据（节点）时不建主区组件。
 */
public class MainBeforeViewModelValidator implements IBeforeViewModelValidator {

    @Override
    public boolean validate(String type, NodeBundle nodeBundle) {
        return nodeBundle != null;
    }
}
