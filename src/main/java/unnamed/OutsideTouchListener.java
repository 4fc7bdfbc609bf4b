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
        // Dismisses when the touch lies outside the bubble on any side. Other touches go
        // unhandled.
        if (event.getX() < 0 || event.getY() < 0
                || event.getX() >= v.getWidth() || event.getY() >= v.getHeight()) {
            mOwner.dismiss();
            handled = true;
        }
        return handled;
    }
}
