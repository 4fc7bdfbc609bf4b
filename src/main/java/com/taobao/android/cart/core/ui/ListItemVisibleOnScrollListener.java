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
     * Every scroll callback goes to this delegate first, then the position listeners are checked.
     */
    private AbsListView.OnScrollListener delegate;
    private int lastScrollState;
    private SparseArray<VisibleListenerWrapper> listeners;
    private boolean scrolled;

    public ListItemVisibleOnScrollListener(AbsListView.OnScrollListener paramOnScrollListener) {
        this.delegate = paramOnScrollListener;
        this.listeners = new SparseArray<VisibleListenerWrapper>();
    }

    /**
     * Keys are adapter positions not counting headers. A second listener for the same position
     * replaces the first and starts as not visible.
     */
    public void addVisibleListener(int paramInt, OnItemVisibleListener paramOnItemVisibleListener) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        // 封装目的是为了记录上次可见不可见不变化
        this.listeners.put(paramInt, createWrapper(paramOnItemVisibleListener));
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int paramInt) {
        if (this.delegate != null) {
            this.delegate.onScrollStateChanged(absListView, paramInt);
        }
        if (this.lastScrollState != paramInt) {
            this.scrolled = true;
        }
        this.lastScrollState = paramInt;
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        if (this.delegate != null) {
            this.delegate.onScroll(paramAbsListView, paramInt1, paramInt2, paramInt3);
        }
        int size = this.listeners.size();
        if (size >= 1) {
            // Subtracts the header count so the position matches listener keys. Requires the list
            // to be a ListView. Example: first visible 3 with 1 header gives 2.
            int i = paramInt1 - ((ListView) paramAbsListView).getHeaderViewsCount();
            for (int j = 0; j < size; j++) {
                int position = this.listeners.keyAt(j);
                VisibleListenerWrapper wrapper = this.listeners.get(position);

                // The range covers exactly the visible rows: first 2 with 5 visible treats
                // positions 2 through 6 as visible. Listeners fire only when the state changes.
                if ((position >= i) && (position < i + paramInt2)) {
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

    private VisibleListenerWrapper createWrapper(OnItemVisibleListener paramOnItemVisibleListener) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        ListItemVisibleOnScrollListener.VisibleListenerWrapper wrapper = new ListItemVisibleOnScrollListener.VisibleListenerWrapper();
        wrapper.listener = paramOnItemVisibleListener;
        return wrapper;
    }

    static class VisibleListenerWrapper {
        public ListItemVisibleOnScrollListener.OnItemVisibleListener listener;
        /**
         * Starts false, so the first scroll that shows the row reports it as visible.
         */
        public boolean visible;

        private VisibleListenerWrapper() {
        }
    }

    public static abstract interface OnItemVisibleListener {
        public abstract void onVisibilityChanged(boolean param);
    }

}
