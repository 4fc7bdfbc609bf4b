/*
 * Single hook that lets an implementer decide whether to intercept a touch event.
 */
package unnamed;

import android.view.MotionEvent;

public abstract interface TouchInterceptor3
{
  public abstract boolean onInterceptTouchEvent(MotionEvent event);
}
