/*
 * Holds the theme name that ThemeEngine falls back to for components.
 */
package com.taobao.android.detail.kit.model.theme;

/**
 * 详情页的主题设置：themeName 是样式包（stylekit）里的分组名。
 */
public class ThemeConfig {
    public String themeName;
}
