/*
 * Describes one tab of the agriculture screen: its position, its title as text or as a resource
 * id, its icon, the fragment class to show with its arguments, and whether it starts selected.
 */
package com.taobao.cun.bundle.agriculture;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class AgricultureTabInfo implements Comparable {

    public final int order;

    public final String title;

    public final int titleResId;

    public final int iconResId;

    public final Class<? extends Fragment> fragmentClass;

    public final Bundle arguments;

    public boolean selected = false;

    public AgricultureTabInfo(int order, String title, int titleResId, int iconResId, Class<? extends Fragment> fragmentClazz,
                            boolean selected, Bundle arguments) {
        this.order = order;
        this.title = title;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.fragmentClass = fragmentClazz;
        this.arguments = arguments;
        this.selected = selected;
    }

    /**
     * Sorts tabs in ascending order; for example, orders 2 and 5 give -3, so the first tab comes
     * first. Any object that is not a tab sorts after this one.
     */
    @Override
    public int compareTo(Object another) {
        if (another instanceof AgricultureTabInfo) {
            return this.order - ((AgricultureTabInfo) another).order;
        }
        return -1;
    }
}
