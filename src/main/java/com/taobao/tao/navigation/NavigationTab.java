/*
 * Describes one bottom tab: title, icon pair, target URL, dot flag, message count, activity class
 * name and two text colors. Instances are made only through Builder, because the constructor is
 * private. NavigationBarView reads these values when it builds its icons, and
 * resetNavigatinBarStyle writes new colors and icons back into them.
 */
package com.taobao.tao.navigation;

import android.graphics.Color;
import android.util.Pair;

/**
 * 底部导航实体类
 */
public class NavigationTab {

    private String title;
    /**
     * A raw Pair whose first and second elements are passed, in order, to NavigationBarIcon.init
     * as the icon content.
     */
    private Pair icon;
    private String navUrl;
    private boolean dot = false;
    private int messageCount;
    private String activityClassName;
    /**
     * Default colors used until resetNavigatinBarStyle overwrites them; Builder has no setters for
     * either.
     */
    private int unSelectTextColor = Color.parseColor("#5f646e");
    private int selectTextColor = Color.parseColor("#ff5000");

    /**
     * Private so that a tab can only be created through Builder.
     */
    private NavigationTab() {}

    public int getUnSelectTextColor() {
        return unSelectTextColor;
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        this.unSelectTextColor = unSelectTextColor;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setActivityClassName(String activityClassName) {
        this.activityClassName = activityClassName;
    }

    public String getActivityClassName() {
        return activityClassName;
    }

    public boolean isDot() {
        return dot;
    }

    public void setDot(boolean dot) {
        this.dot = dot;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Pair getIcon() {
        return icon;
    }

    public void setIcon(Pair icon) {
        this.icon = icon;
    }

    public String getNavUrl() {
        return navUrl;
    }

    public void setNavUrl(String navUrl) {
        this.navUrl = navUrl;
    }

    /**
     * 底部导航Bar建造者
     */
    public static class Builder {
        /**
         * Builder always changes this one instance, so build() returns the same object every time
         * and later setter calls also change tabs already returned.
         */
        private NavigationTab mNavigationTab;

        public Builder() {
            mNavigationTab = new NavigationTab();
        }

        public Builder setTitle(String title) {
            mNavigationTab.setTitle(title);
            return this;
        }

        public Builder setIcon(Pair<Object,Object> icon){
            mNavigationTab.setIcon(icon);
            return this;
        }

        public Builder setNavUrl(String navUrl) {
            mNavigationTab.setNavUrl(navUrl);
            return this;
        }

        /**
         * When true, NavigationBarView shows a red point indicator for this tab instead of the
         * default message display.
         */
        public Builder setLabelShowAsDot(boolean dot) {
            mNavigationTab.setDot(dot);
            return this;
        }

        public Builder setLabelMessageCount(int messageCount) {
            mNavigationTab.setMessageCount(messageCount);
            return this;
        }

        public Builder setActivityClassName(String activityClassName) {
            mNavigationTab.setActivityClassName(activityClassName);
            return this;
        }

        public NavigationTab build() {
            return mNavigationTab;
        }
    }

}
