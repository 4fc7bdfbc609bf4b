/*
 * Returns a boolean decision for each MotionEvent passed to it.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchInterceptor {
    public boolean onInterceptTouch(MotionEvent motionEvent);
}
