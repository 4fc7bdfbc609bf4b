/*
 * Holds the display data for one filter tab behind getters: a name, title, icon, FilterModel group
 * and FilterLevel, where the level says whether the tab shows only the current filter's child
 * items or also the group's child items.
 */
package com.taobao.uikit.extend.component.filter;

import android.graphics.drawable.Drawable;

import unnamed.FilterModel;

/**
 * 过滤器tab
 */
public class FilterTab {
    /**
     * 子过滤器可见程度
     */
    public enum FilterLevel {
        /**
         * tab只显示当前过滤器下的子过滤器项
         */
        ONLY_CHILD,

        /**
         * tab只显示当前过滤器下的子过滤器项和group过滤器下的子项
         */
        GROUP_AND_CHILD,
    }

    /**
     * 过滤器tab名称
     */
    private String name;

    /**
     * 过滤器tab标题
     */
    private String title;

    /**
     * 过滤器tab图标
     */
    private Drawable icon;

    /**
     * 过滤器组
     */
    private FilterModel group;

    public FilterLevel getLevel() {
        return level;
    }

    /**
     * 过滤器层级信息
     */
    private FilterLevel level;

    public FilterModel getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
