/*
 * Gesture callbacks for a WheelView. A touch-down during a scroll stops the scroller and clears
 * pending messages, drags scroll the wheel directly, and flings start the scroller and then set
 * the next message to 0.
 */
package unnamed;

import android.view.MotionEvent;

import com.taobao.cun.ui.wheelview.WheelView;

public class WheelGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    public WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (WheelView.isScrollingPerformed(wheelView)) {
            WheelView.getScroller(wheelView).forceFinished(true);
            WheelView.clearMessages(wheelView);
            return true;
        }
        // Returns false when no scroll is in progress, so the touch is not claimed here.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        WheelView.startScrolling(wheelView);
        // distanceY is the previous Y minus the current Y, so it is negated to follow the finger.
        WheelView.doScroll(wheelView, (int) (-distanceY));
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Uses the absolute scroll position as the fling start: item 3 with item height 40 and
        // offset 10 gives 130.
        WheelView.setLastScrollY(wheelView, WheelView.getCurrentItem(wheelView) * WheelView.getItemHeight(wheelView) + WheelView.getScrollingOffset(wheelView));
        // A cyclic wheel gets an almost unlimited range; otherwise the range is 0 to the total
        // height of all items.
        int maxValue = wheelView.isCyclic ? Integer.MAX_VALUE : (WheelView.getAdapter(wheelView).getItemsCount() * WheelView.getItemHeight(wheelView));
        int minValue = wheelView.isCyclic ? -maxValue : 0;
        // The velocity is halved and negated to match the downward-positive scroll direction used
        // by doScroll.
        WheelView.getScroller(wheelView).fling(0, WheelView.getLastScrollY(wheelView), 0, (int) -velocityY / 2, 0, 0, minValue, maxValue);
        WheelView.setNextMessage(wheelView, 0);
        return true;
    }
}
