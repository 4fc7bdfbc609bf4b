package unnamed;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

    final FloatingMenuPopup mOwner;

    OutsideTouchListener(FloatingMenuPopup owner) {
        mOwner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // Dismisses only when the touch lies above and left of the bubble. Other touches go
        // unhandled.
        if (event.getX() < 0 && event.getY() < 0) {
            mOwner.dismiss();
            handled = true;
        }
        return handled;
    }
}
