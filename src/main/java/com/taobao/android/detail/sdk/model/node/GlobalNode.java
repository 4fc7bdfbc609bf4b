package com.taobao.android.detail.sdk.model.node;

/**
 * 全局变量池
 */
public class GlobalNode {
}
