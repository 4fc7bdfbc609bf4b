/*
 * Receives each touch phase (down, move, up and cancel) with its MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;

public interface GestureCallback {

    public void onDown(MotionEvent motionEvent);

    public void onMove(MotionEvent motionEvent);

    public void onUp(MotionEvent motionEvent);

    public void onCancel(MotionEvent motionEvent);
}
