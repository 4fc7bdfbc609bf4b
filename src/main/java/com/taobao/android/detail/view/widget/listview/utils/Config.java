/*
 * Holds one public, changeable on/off flag that starts as true.
 */
package com.taobao.android.detail.view.widget.listview.utils;

public class Config {
    public static boolean enabled = true;// 开关
}
