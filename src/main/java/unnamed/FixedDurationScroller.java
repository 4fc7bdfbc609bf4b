/*
 * A Scroller that ignores the duration callers ask for and always uses its own duration field. The
 * constructor sets that field to 500 ms.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    private double scaleFactor;
    private int duration;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.scaleFactor = 1;
        this.duration = 500;
    }

    // The requested duration is ignored; every scroll uses the fixed duration.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument overload also passes the fixed duration, so scrolls started through
        // either overload last equally long.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
