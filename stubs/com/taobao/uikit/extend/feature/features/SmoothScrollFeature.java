/*
 * Stand-in for the maker's UI kit smooth-scroll feature (outside code, not available): follows the
 * list's scroll state, so that work such as loading pictures can wait while the list flings.
 */
package com.taobao.uikit.extend.feature.features;

import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.uikit.feature.features.AbsFeature;

public class SmoothScrollFeature extends AbsFeature<ListView> implements AbsListView.OnScrollListener {

    private int scrollState = SCROLL_STATE_IDLE;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public boolean isFlinging() {
        return scrollState == SCROLL_STATE_FLING;
    }
}
