package com.taobao.android.detail.sdk.model.node;

/**
 * 全局变量池
 */
public class GlobalNode {
    /** The ttid of the detail request whose answer is being built. */
    public static String a;
}
