/*
 * Single-method contract that takes a MotionEvent and returns a boolean result.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchInterceptor2 {
    boolean onInterceptTouch(MotionEvent event);
}
