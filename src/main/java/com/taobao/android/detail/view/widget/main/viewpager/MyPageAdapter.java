package com.taobao.android.detail.view.widget.main.viewpager;

import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar2;

import java.util.ArrayList;

/**
 * Holds a fixed list of page views
 */
public class MyPageAdapter extends PagerAdapter {
    /**
     * Holds the caller's list itself; later changes to it show up in getCount.
     */
    ArrayList<View> items = null;

    public MyPageAdapter(ArrayList<View> al) {
        items = al;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison suffices.
        return view == object;
    }

    /**
     * return the number of pages
     */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        dex2jar2.trace(dex2jar2.isActive() ? 1 : 0);
        View v = items.get(position);
        // Inserted at index 0, so child order in container does not follow position.
        container.addView(v, 0);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the passed key object, which is the page's own view.
        container.removeView((View) object);
    }
}
