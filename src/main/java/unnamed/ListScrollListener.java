/*
 * Scroll listener tied to an AlertController and two indicator views. Every onScroll passes the
 * list and both views to AlertController.access$6100 whatever the scroll positions are;
 * scroll-state changes do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

/**
 * Updates the scroll indicators of an {@code AlertController} while its list scrolls.
 */
class ListScrollListener implements AbsListView.OnScrollListener {

    ListScrollListener(AlertController alertcontroller, View view, View view1)
    {
        controller = alertcontroller;
        mIndicatorUp = view;
        mIndicatorDown = view1;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        AlertController.access$6100(absListView, mIndicatorUp, mIndicatorDown);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    final View mIndicatorUp;

    final View mIndicatorDown;
    final AlertController controller;
}
