/*
 * Declares the single preload hook that a native component model implements.
 */
package com.taobao.cun.bundle.dynamic;

/**
 * 原生组件接口模型（此接口包含数据预处理能力，类似于初始化）
 */
public interface INativeComponentModel {
    void preload();
}
