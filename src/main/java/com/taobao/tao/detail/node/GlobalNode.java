/*
 * Process-wide static holder. ttid starts empty and any code may reassign it, with no
 * synchronization.
 */
package com.taobao.tao.detail.node;

/**
 * 全局变量池
 */
public class GlobalNode {
    public static String ttid = "";
}
