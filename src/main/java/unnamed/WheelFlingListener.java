/*
 * Gesture listener for a WheelScroller that consumes scroll events. On a fling it resets the last
 * fling position to 0, starts a vertical fling and asks for the next message.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.taobao.tao.purchase.ui.widget.wheel.WheelScroller;

public class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    final WheelScroller scroller;

    public WheelFlingListener(WheelScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Returning true marks scrolls as consumed, but nothing moves here.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelScroller.setLastFling(scroller, 0);
        // The fling starts at x 0 and y at lastFling, just set to 0, with the y velocity negated.
        // The y bounds span -2147483647 to 2147483647, so in practice the fling is unbounded.
        WheelScroller.getScroller(scroller).fling(0, WheelScroller.getLastFling(scroller), 0, (int) -velocityY, 0, 0, -0x7fffffff,
                0x7fffffff);
        scroller.setNextMessage(0);
        return true;
    }
}
