/*
 * Wraps another AbsListView.OnScrollListener and tracks whether registered adapter positions are
 * on screen. Both scroll callbacks go to the delegate first. onScroll then removes header rows
 * from the first visible index, checks each registered position against the visible range, and
 * calls a listener only when its stored visible flag flips. Listeners are held in a SparseArray
 * keyed by position, so registering the same position again replaces the earlier listener.
 */
package com.taobao.android.cart.core.ui;

import android.util.SparseArray;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pnf.dex2jar2;

/**
 * ListView滚动监听器
 */
public class ListItemVisibleOnScrollListener implements AbsListView.OnScrollListener {
    /**
     * May be null; both callbacks check for it before forwarding.
     */
    private AbsListView.OnScrollListener delegate;
    private int lastScrollState;
    private SparseArray<VisibleListenerWrapper> listeners;
    private boolean scrolled;

    public ListItemVisibleOnScrollListener(AbsListView.OnScrollListener delegate) {
        this.delegate = delegate;
        this.listeners = new SparseArray<VisibleListenerWrapper>();
    }

    /**
     * Each new wrapper starts with visible false, so the first onScroll that finds its row on
     * screen reports true. The position must be an adapter index, not counting header rows.
     */
    public void addVisibleListener(int position, OnItemVisibleListener listener) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        // 封装目的是为了记录上次可见不可见不变化
        this.listeners.put(position, createWrapper(listener));
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (this.delegate != null) {
            this.delegate.onScrollStateChanged(absListView, scrollState);
        }
        if (this.lastScrollState != scrollState) {
            this.scrolled = true;
        }
        this.lastScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        if (this.delegate != null) {
            this.delegate.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        int size = this.listeners.size();
        if (size >= 1) {
            // Removing the header count puts firstPosition in adapter-index terms, matching the
            // keys given to addVisibleListener. The cast means the list must be a ListView.
            int firstPosition = firstVisibleItem - ((ListView) absListView).getHeaderViewsCount();
            for (int j = 0; j < size; j++) {
                int position = this.listeners.keyAt(j);
                VisibleListenerWrapper wrapper = this.listeners.get(position);

                // The range covers exactly the visible rows: first 2 with 5 visible treats
                // positions 2 through 6 as visible. Listeners fire only when the state changes.
                if ((position >= firstPosition) && (position < firstPosition + visibleItemCount)) {
                    if ((wrapper != null) && (wrapper.listener != null) && (!wrapper.visible)) {
                        wrapper.listener.onVisibilityChanged(true);
                        wrapper.visible = true;
                    }
                } else if ((wrapper != null) && (wrapper.listener != null) && (wrapper.visible)) {
                    wrapper.listener.onVisibilityChanged(false);
                    wrapper.visible = false;
                }
            }
        }
    }

    private VisibleListenerWrapper createWrapper(OnItemVisibleListener listener) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        ListItemVisibleOnScrollListener.VisibleListenerWrapper wrapper = new ListItemVisibleOnScrollListener.VisibleListenerWrapper();
        wrapper.listener = listener;
        return wrapper;
    }

    /**
     * visible holds the last state reported to listener, so callbacks fire only on a change.
     */
    static class VisibleListenerWrapper {
        public ListItemVisibleOnScrollListener.OnItemVisibleListener listener;
        public boolean visible;

        private VisibleListenerWrapper() {
        }
    }

    public static abstract interface OnItemVisibleListener {
        public abstract void onVisibilityChanged(boolean visible);
    }

}
