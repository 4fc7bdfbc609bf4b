/*
 * Keeps tab descriptors bounded by a fixed slot count and turns navigation requests into
 * HomeActivity intents or events. addTab appends to the list and marks it dirty, and getTabInfos
 * sorts it by index only when needed. The tab-selection methods and navigateHome go through
 * HomeBundle.getInstance, so HomeBundle.init must already have run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.cun.bundle.home.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeNavigatorImpl implements HomeNavigator {

    HomeNavigatorImpl(int size) {
        tabInfos = new ArrayList<TabInfo>(size);
        capacity = size;
    }

    /**
     * Orders tabs by index only, and comparing against a non-TabInfo yields -1. addTab keeps
     * indices within 0..capacity-1, so the subtraction cannot overflow.
     */
    public static class TabInfo implements Comparable {

        TabInfo(int index, String key, int title, int icon,
                Class<? extends android.support.v4.app.Fragment> fragmentCls, boolean visible, Bundle args) {
            this.index = index;
            this.key = key;
            this.title = title;
            this.icon = icon;
            this.fragmentCls = fragmentCls;
            this.args = args;
            this.visible = visible;
        }

        final int index;
        public final String key;
        public final int title;
        public final int icon;
        public final Class<? extends android.support.v4.app.Fragment> fragmentCls;
        public final Bundle args;
        public boolean visible = false;

        @Override
        public int compareTo(Object another) {
            if (!(another instanceof TabInfo)) {
                return -1;
            }
            TabInfo tab = (TabInfo) another;
            return this.index - tab.index;
        }
    }

    /**
     * Kept in insertion order until getTabInfos sorts it in place. getTabInfos returns this same
     * list, so changes a caller makes show up in later reads.
     */
    private final List<TabInfo> tabInfos;
    private boolean dirty = false;
    private final int capacity;

    @Override
    public void addTab(int index, String key, int title, int icon,
            Class<? extends Fragment> fragmentCls, boolean visible, Bundle args) {
        // Out-of-range slots are dropped silently: with capacity 4, an index of 4 or -1 adds
        // nothing. Duplicate indices are both kept, and the stable sort leaves them in insertion
        // order.
        if (index < 0 || index >= capacity) {
            return;
        }
        dirty = true;
        TabInfo info = new TabInfo(index, key, title, icon, fragmentCls, visible,
                args != null ? args : new Bundle());
        tabInfos.add(info);
    }

    public List<TabInfo> getTabInfos() {
        if (dirty) {
            Collections.sort(tabInfos);
            dirty = false;
        }
        return tabInfos;
    }

    @Override
    public Intent createIntent(Context from, int index) {
        return HomeActivity.createIntentWithTab(from, index, null);
    }

    @Override
    public Intent createIntentWithTab(Context from, int index, String key) {
        return HomeActivity.createIntentWithTab(from, index, key);
    }

    @Override
    public void navigateHome(Activity from) {
        // If the caller is already HomeActivity, that screen is simply finished. Otherwise
        // HomeActivity is started, and a RedPacketListener is handed to the bundle after the start
        // call.
        if (from instanceof HomeActivity) {
            from.finish();
        } else {
            from.startActivity(HomeActivity.createIntent(from));
            HomeBundle.getInstance().addModule(new RedPacketListener());
        }
    }

    @Override
    public void selectTab(int index) {
        HomeBundle.getInstance().addModule(new TabSwitchEvent(index, false));
    }

    @Override
    public void selectTabSilently(int index) {
        HomeBundle.getInstance().addModule(new TabSwitchEvent(index, true));
    }
}
