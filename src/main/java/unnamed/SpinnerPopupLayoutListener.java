/*
 * Global layout listener that does not unregister itself, so on every layout pass it calls l on
 * the popup and then the static Spinner.b.a with it, in that order.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.rey.material.widget.Spinner;

import pnf.this_.object.does.not.Exist;

public class SpinnerPopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Spinner.b popup;

    public SpinnerPopupLayoutListener(Spinner.b popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        popup.l();
        Spinner.b.a(popup);
    }
}
