package com.taobao.cun.bundle.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeTabServiceImpl implements HomeTabService {

    private final List<TabInfo> tabs;

    private final int capacity;

    private boolean needsSort = false;

    HomeTabServiceImpl(int capacity) {
        tabs = new ArrayList<TabInfo>(capacity);
        this.capacity = capacity;
    }

    @Override
    public void addTab(int index, String key, int iconResId, int titleResId,
                                Class<? extends Fragment> fragmentClass, boolean visible, Bundle arguments) {
        if(index < 0 || index >= capacity) return;
        needsSort = true;
        TabInfo info = new TabInfo(index, key, iconResId, titleResId, fragmentClass, visible, arguments == null ? new Bundle() : arguments);
        tabs.add(info);
    }

    public List<TabInfo> getTabs() {
        if(needsSort){
            Collections.sort(tabs);
            needsSort = false;
        }
        return tabs;
    }

    @Override
    public Intent getIntent(Context context, int index) {
        return  HomeActivity.getIntent(context, index, null);
    }

    @Override
    public Intent getIntent(Context context, int index, String subTab) {
        return  HomeActivity.getIntent(context, index, subTab);
    }


    @Override
    public void selectTab(String key) {
        BundlePlatform.sendMessage(new HomeTabMessage(indexOfTab(key), false));
    }

    @Override
    public void selectTabAndRefresh(String key) {
        BundlePlatform.sendMessage(new HomeTabMessage(indexOfTab(key), true));
    }

    // Position of the tab with the given key, or the first tab if none matches
    private int indexOfTab(String key) {
        if(StringUtil.isNotBlank(key)){
            for(int i=0; i < tabs.size(); i++){
                if(key.equals(tabs.get(i).key)){
                    return i;
                }
            }
        }
        return 0;
    }

    static class TabInfo implements Comparable {

        final int position;

        final String key;

        final int iconResId;

        final int titleResId;

        final Class<? extends Fragment> fragmentClass;

        final Bundle arguments;

        boolean visible = false;

        TabInfo(int position, String key, int iconResId, int titleResId, Class<? extends Fragment> fragmentClass, boolean visible, Bundle arguments) {
            this.position = position;
            this.key = key;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
            this.visible = visible;
        }

        @Override
        public int compareTo(Object o) {
            if(o instanceof TabInfo){
                return this.position - ((TabInfo)o).position;
            }
            return -1;
        }
    }
}
