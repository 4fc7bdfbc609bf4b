/*
 * Callbacks for each stage of a touch gesture (down, move, up and cancel), each given the
 * MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;

public abstract interface TouchEventListener
{
  public abstract void onTouchDown(MotionEvent event);

  public abstract void onTouchMove(MotionEvent event);

  public abstract void onTouchUp(MotionEvent event);

  public abstract void onTouchCancel(MotionEvent event);
}
