/*
 * Keeps the popup's visibility flag in step with whether the anchor row is near the visible range,
 * then repositions the bubble on every scroll.
 */
package unnamed;

import android.widget.AbsListView;

import pnf.this_.object.does.not.Exist;

class ScrollVisibilityListener2 implements AbsListView.OnScrollListener {

    final FloatingMenuPopup mOwner;

    ScrollVisibilityListener2(FloatingMenuPopup owner) {
        mOwner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Exist.b(Exist.a() ? 1 : 0);
        // The range allows one row of slack on each side. With firstVisibleItem 5 and
        // visibleItemCount 4, any anchor index from 4 to 9 keeps the flag true; updatePosition's
        // bounds check still hides a bubble that falls outside the list.
        mOwner.mVisibleFlag = firstVisibleItem - 1 <= mOwner.mAnchorIndex &&
                mOwner.mAnchorIndex <= firstVisibleItem + visibleItemCount;
        mOwner.updatePosition();
    }
}
