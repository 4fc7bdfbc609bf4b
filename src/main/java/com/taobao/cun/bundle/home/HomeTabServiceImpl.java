/*
 * Keeps an in-memory registry of home-screen tabs and turns tab keys into list positions for
 * navigation and badge messages. addTab, and registerTab which delegates to it, append entries and
 * mark the list unsorted. getTabs sorts lazily by the requested position, and indexOfTab looks
 * keys up in that sorted order. Badge changes go out as HomeTabMessage through BundlePlatform,
 * while selectTab starts the home activity at the resolved index.
 */
package com.taobao.cun.bundle.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeTabServiceImpl implements HomeTabService {

    /**
     * Stays unsorted until getTabs runs, and getTabs returns this same list rather than a copy.
     */
    private final List<TabInfo> tabs;

    private final int capacity;

    /**
     * Set by every accepted addTab, so the next getTabs or key lookup sorts exactly once.
     */
    private boolean needsSort = false;

    HomeTabServiceImpl(int capacity) {
        tabs = new ArrayList<TabInfo>(capacity);
        this.capacity = capacity;
    }

    @Override
    public void addTab(int index, String key, int labelId, int iconId,
                                Class<? extends Fragment> fragmentClass, boolean requireLogin, Bundle data) {
        // Positions outside 0..capacity-1 are dropped silently; with capacity 5, an index of 5 or
        // -1 adds nothing.
        if(index < 0 || index >= capacity) return;
        needsSort = true;
        // A null bundle is replaced with an empty one, so TabInfo.data is never null.
        TabInfo info = new TabInfo(index, key, iconId, labelId, fragmentClass, requireLogin, data == null ? new Bundle() : data);
        tabs.add(info);
    }

    @Override
    public void registerTab(int index, String key, int labelId, int iconId,
                                Class<? extends Fragment> fragmentClass, boolean requireLogin, Bundle data) {
        addTab(index, key, labelId, iconId, fragmentClass, requireLogin, data);
    }

    public List<TabInfo> getTabs() {
        if(needsSort){
            // Collections.sort is stable, so tabs added with the same index keep their insertion
            // order.
            Collections.sort(tabs);
            needsSort = false;
        }
        return tabs;
    }

    @Override
    public Intent createHomeIntent(Context context, int index) {
        return  HomeActivity.getIntent(context, index, null);
    }

    @Override
    public Intent createHomeIntentForTab(Context context, int index, String subTab) {
        return  HomeActivity.getIntent(context, index, subTab);
    }


    @Override
    public void hideTabBadge(String key) {
        BundlePlatform.sendMessage(new HomeTabMessage(indexOfTab(key), false));
    }

    @Override
    public void showTabBadge(String key) {
        BundlePlatform.sendMessage(new HomeTabMessage(indexOfTab(key), true));
    }

    // Brings home to the front at the tab with the given key.
    @Override
    public void selectTab(String key) {
        Context context = CunAppContext.getApplication();
        Intent intent = createHomeIntent(context, indexOfTab(key));
        // NEW_TASK is needed because the context is the application and not an activity;
        // SINGLE_TOP delivers the intent to a home activity already on top instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    // A changed tab is marked with its badge until it is looked at.
    @Override
    public void notifyTabChanged(String key) {
        showTabBadge(key);
    }

    // Position of the tab with the given key, or the first tab if none matches
    private int indexOfTab(String key) {
        if(StringUtil.isNotBlank(key)){
            // The result is the index in the sorted list, not the stored position: tabs added at
            // positions 0 and 3 resolve to 0 and 1.
            List<TabInfo> sorted = getTabs();
            for(int i=0; i < sorted.size(); i++){
                if(key.equals(sorted.get(i).tabId)){
                    return i;
                }
            }
        }
        return 0;
    }

    static class TabInfo implements Comparable {

        final int position;

        final String tabId;

        final int iconId;

        final int labelId;

        final Class<? extends Fragment> fragmentClass;

        final Bundle data;

        boolean requireLogin = false;

        TabInfo(int position, String tabId, int iconId, int labelId, Class<? extends Fragment> fragmentClass, boolean requireLogin, Bundle data) {
            this.position = position;
            this.tabId = tabId;
            this.iconId = iconId;
            this.labelId = labelId;
            this.fragmentClass = fragmentClass;
            this.data = data;
            this.requireLogin = requireLogin;
        }

        @Override
        public int compareTo(Object o) {
            if(o instanceof TabInfo){
                // Orders tabs ascending by position; comparing position 3 with position 1 gives 2,
                // so the position-1 tab sorts first.
                return this.position - ((TabInfo)o).position;
            }
            return -1;
        }
    }
}
