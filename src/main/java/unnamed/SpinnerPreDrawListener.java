/*
 * Pre-draw hook on a ListView that acts once. It calls a on whatever Spinner.b returns for the
 * spinner, with AnimationConstants.MODE_OPEN and true.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.rey.material.widget.ListView;
import com.rey.material.widget.Spinner;

import pnf.this_.object.does.not.Exist;

public class SpinnerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final Spinner spinner;
    final ListView listView;

    public SpinnerPreDrawListener(Spinner spinner, ListView listView) {
        this.spinner = spinner;
        this.listView = listView;
    }

    @Override
    public boolean onPreDraw() {
        Exist.b(Exist.a() ? 1 : 0);
        // Unregistering first keeps later pre-draw passes from repeating the call. Returning true
        // lets the current frame draw.
        listView.getViewTreeObserver().removeOnPreDrawListener(this);
        Spinner.b(spinner).a(AnimationConstants.MODE_OPEN, true);
        return true;
    }
}
