/*
 * Holds a dynamic tab list as a bean implementing IMTOPDataObject: a list of NavigationItem, each
 * with a title, URL, icon pair, dot flag, message count and class name. It does no checks of its
 * own; every value is stored and returned as given.
 */
package com.taobao.tao.navigation;

import android.taobao.common.i.IMTOPDataObject;
import android.util.Pair;

import java.util.ArrayList;

/**
 *  动态navigation数据结构定义
 */
public class NavigationData implements IMTOPDataObject {

    /**
     * Stays null until setNavigationData is called; the getter returns the stored list itself, not
     * a copy.
     */
    private ArrayList<NavigationItem> navigationData;

    public ArrayList<NavigationItem> getNavigationData() {
        return navigationData;
    }

    public void setNavigationData(ArrayList<NavigationItem> navigationData) {
        this.navigationData = navigationData;
    }


    public static class NavigationItem implements IMTOPDataObject {
        private String title;
        private String url;
        /**
         * The pair is kept unchanged, with no check on what its two elements hold.
         */
        private Pair<Object, Object> icon;
        private boolean dot;
        private int messageCount;
        private String className;

        public NavigationItem() {
        }

        /**
         * Note the parameter order: messageCount comes before dot, the reverse of the field order.
         */
        public NavigationItem(String title, String url, Pair<Object,Object> icon, int messageCount, boolean dot, String className) {
            this.title = title;
            this.url = url;
            this.icon = icon;
            this.messageCount = messageCount;
            this.dot = dot;
            this.className = className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassName() {
            return className;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setIcon(Pair<Object,Object> icon) {
            this.icon = icon;
        }

        public Pair<Object,Object> getIcon() {
            return icon;
        }
    }
}
