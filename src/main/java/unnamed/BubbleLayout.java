/*
 * A horizontal bubble that holds the popup's items and asks its FloatingMenuPopup to reposition it
 * when its own size changes.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import pnf.this_.object.does.not.Exist;

class BubbleLayout extends LinearLayout {

    final FloatingMenuPopup mOwner;

    BubbleLayout(FloatingMenuPopup owner, Context context) {
        super(context);
        mOwner = owner;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onSizeChanged(w, h, oldw, oldh);

        // updatePosition reads this view's width and height, which are zero until it is first
        // measured, so it reruns once the real size is known.
        if (w != oldw || h != oldh) {
            mOwner.updatePosition();
        }
    }
}
