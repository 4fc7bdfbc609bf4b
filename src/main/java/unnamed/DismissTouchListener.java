/*
 * A touch listener for the popup's full-screen container that dismisses the popup on any touch
 * there.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class DismissTouchListener implements View.OnTouchListener {

    final FloatingMenuPopup mOwner;

    DismissTouchListener(FloatingMenuPopup owner) {
        mOwner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        mOwner.dismiss();
        // Returning true makes the container consume the touch.
        return true;
    }
}
