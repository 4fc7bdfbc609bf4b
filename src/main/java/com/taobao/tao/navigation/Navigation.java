/*
 * Builds a fixed list of five navigation tabs from hard-coded items and keeps it in one static
 * list shared by every caller. Each item's title, URL, icon pair, message count, dot flag and
 * activity class name are copied into a NavigationTab through its Builder. getNavigatonTabs,
 * getNavigationIndex and contains call init first, so the list is built lazily on first use. init
 * is synchronized and guarded by a flag, so repeated calls never add duplicates.
 * updateMessageCount does not call init, so before the first init it finds an empty list and
 * changes nothing.
 */
package com.taobao.tao.navigation;

import android.util.Pair;

import java.util.ArrayList;

public class Navigation {
    /**
     * The same list object is handed out by getNavigatonTabs, so callers see later count updates
     * and can modify it.
     */
    private static ArrayList<NavigationTab> navigationTabs = new ArrayList<NavigationTab>();
    /**
     * Set only after every tab has been added, so a second init call returns without rebuilding.
     */
    private static boolean init = false;

    public static synchronized void init() {
        if (!init) {
            NavigationData navData = new NavigationData();
            ArrayList<NavigationData.NavigationItem> navDataList = new ArrayList<>();
            // The order of these adds fixes each tab's index: the first item is index 0, and the
            // item naming CartActivity ends up at index 3.
            navDataList.add(new NavigationData.NavigationItem("首页", "http://m.shop.example/index.htm", new Pair<Object, Object>("\ua01a", "\ua01b"), 0, false, "com.taobao.tao.homepage.MainActivity3"));
            navDataList.add(new NavigationData.NavigationItem("微淘", "http://h5.m.shop.example/we/index.htm", new Pair<Object, Object>("\ua02a", "\ua02b"), 0, true, "com.taobao.allspark.activity.AllSparkMainActivity"));
            navDataList.add(new NavigationData.NavigationItem("社区", "http://h5.m.shop.example/ocean/home.htm", new Pair<Object, Object>("\ua22a", "\ua22b"), 0, true, "com.taobao.tao.ocean.home.activity.OceanHomeActivity"));
            navDataList.add(new NavigationData.NavigationItem("购物车", "http://h5.m.shop.example/awp/base/cart.htm", new Pair<Object, Object>("\ua04a", "\ua04b"), 0, false, "com.taobao.android.trade.cart.CartActivity"));
            navDataList.add(new NavigationData.NavigationItem("我的淘宝", "http://h5.m.shop.example/awp/mtb/mtb.htm", new Pair<Object, Object>("\ua05a", "\ua05b"), 0, false, "com.taobao.tao.mytaobao.MyTaoBaoActivity"));
            navData.setNavigationData(navDataList);
            if (navData != null) {
                ArrayList<NavigationData.NavigationItem> navigationData = navData.getNavigationData();
                for (int i = 0; i < navigationData.size(); i++) {
                    NavigationTab.Builder builder = new NavigationTab.Builder();
                    // Each field of the data item is copied across one to one, so a tab's index,
                    // URL and class name match the item at the same position.
                    builder.setIcon(navigationData.get(i).getIcon()).setTitle(navigationData.get(i).getTitle()).setNavUrl(navigationData.get(i).getUrl()).setLabelMessageCount(navigationData.get(i).getMessageCount()).setLabelShowAsDot(navigationData.get(i).isDot()).setActivityClassName(navigationData.get(i).getClassName());
                    addNavigationTab(builder.build());
                }
            }
            // Raised after the loop, inside the synchronized method, so no other thread sees the
            // flag set while the list is still filling.
            init = true;
        }
    }

    private static void addNavigationTab(NavigationTab navigationTab) {
        navigationTabs.add(navigationTab);
    }

    public static ArrayList<NavigationTab> getNavigatonTabs() {
        init();
        return navigationTabs;
    }

    /**
     * Returns the index of the first tab whose class name equals activityName exactly, or -1 when
     * none does; "com.taobao.android.trade.cart.CartActivity" gives 3.
     */
    public static int getNavigationIndex(String activityName) {
        init();
        for (int i = 0; i < navigationTabs.size(); i++) {
            if (navigationTabs.get(i).getActivityClassName().equals(activityName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Out-of-range indexes are ignored; with five tabs, index 5 or -1 changes nothing.
     */
    public static void updateMessageCount(int navGotoHome, int count) {
        if (navigationTabs != null && navGotoHome >= 0 && navGotoHome < navigationTabs.size()) {
            navigationTabs.get(navGotoHome).setMessageCount(count);
        }

    }


    /**
     * Only the argument is lowercased, and a match needs the whole argument inside some tab URL:
     * "cart.htm" matches the cart tab, but that tab's full URL with a query string appended does
     * not.
     */
    public static boolean contains(String navigationBarMatcher) {
        init();
        for (int i = 0; i < navigationTabs.size(); i++) {
            if (navigationTabs.get(i).getNavUrl().contains(navigationBarMatcher.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
