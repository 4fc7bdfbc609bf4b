/*
 * Handler that drives a WheelView's scroll animation. Each message advances the scroller, scrolls
 * the wheel by the change in Y, and posts itself again until the scroller finishes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taobao.cun.ui.wheelview.WheelView;

public class WheelAnimationHandler extends Handler {
    final WheelView wheelView;

    public WheelAnimationHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        WheelView.getScroller(wheelView).computeScrollOffset();
        int currY = WheelView.getScroller(wheelView).getCurrY();
        // The delta is last minus current: a last value of 300 and a current value of 280 pass 20
        // to doScroll.
        int i = WheelView.getLastScrollY(wheelView) - currY;
        WheelView.setLastScrollY(wheelView, currY);
        if (i != 0) {
            WheelView.doScroll(wheelView, i);
        }
        // Within a pixel of the end, the scroll snaps to finalY and the scroller is forced to
        // finish, so the loop ends.
        if (Math.abs(currY - WheelView.getScroller(wheelView).getFinalY()) < 1) {
            currY = WheelView.getScroller(wheelView).getFinalY();
            WheelView.getScroller(wheelView).forceFinished(true);
        }
        if (!WheelView.getScroller(wheelView).isFinished()) {
            // Posting the same what keeps the mode through the whole animation.
            WheelView.getAnimationHandler(wheelView).sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            WheelView.justify(wheelView);
        } else {
            wheelView.finishScrolling();
        }
    }
}
