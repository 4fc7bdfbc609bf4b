/*
 * Pager adapter over a list of URL strings that tracks which page is primary and, when that page
 * changes, resets zoom on the pager's current view and reports the new position to an optional
 * listener. The page count follows the list size. Items are the page views themselves and are
 * removed from the container when destroyed. Every item reports POSITION_NONE, so
 * notifyDataSetChanged rebuilds all pages. Saving and restoring state do nothing.
 */
package com.taobao.android.detail.ext.kit.view.widget.base.helper;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.ext.kit.view.widget.base.GalleryViewPager;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class BasePagerAdapter extends PagerAdapter {
    protected final ArrayList<String> urls;
    protected final Context context;
    protected OnItemChangeListener listener;
    /**
     * -1 means no page has been primary yet, so the first setPrimaryItem call counts as a change
     * even for position 0.
     */
    protected int currentPosition = -1;

    public BasePagerAdapter(Context context, ArrayList<String> urls) {
        this.urls = urls;
        this.context = context;
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem on many layout passes; the comparison makes the zoom
        // reset and the listener run once per change only.
        if(this.currentPosition != position) {
            // The cast requires this adapter to be attached to a GalleryViewPager; any other
            // container throws ClassCastException here.
            GalleryViewPager pager = (GalleryViewPager)container;
            if(pager.mCurrentView != null) {
                pager.mCurrentView.resetZoom();
            }

            this.currentPosition = position;
            if(this.listener != null) {
                this.listener.onItemChanged(this.currentPosition);
            }
        }

    }

    public boolean isViewFromObject(View view, Object object) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The key object for each page is its view, so equality of the two identifies the page.
        return view.equals(object);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        Exist.mark(Exist.check() ? 1 : 0);
        container.removeView((View)object);
    }

    public void finishUpdate(ViewGroup container) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    public int getCount() {
        Exist.mark(Exist.check() ? 1 : 0);
        // A null list counts as zero pages.
        return this.urls == null?0:this.urls.size();
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    public Parcelable saveState() {
        Exist.mark(Exist.check() ? 1 : 0);
        return null;
    }

    public void startUpdate(ViewGroup container) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    public int getItemPosition(Object object) {
        Exist.mark(Exist.check() ? 1 : 0);
        // -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every page is destroyed and
        // recreated.
        return -2;
    }

    public void setOnItemChangeListener(OnItemChangeListener l) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.listener = l;
    }

    public interface OnItemChangeListener {
        void onItemChanged(int position);
    }
}
