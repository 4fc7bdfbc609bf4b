/*
 * Callbacks for the down, move, up and cancel phases of a touch, each given its MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchListener {
    void onDown(MotionEvent event);

    void onMove(MotionEvent event);

    void onUp(MotionEvent event);

    void onCancel(MotionEvent event);
}
