/*
 * One-shot global layout listener. On the first layout pass it calls the static Spinner.a on its
 * spinner, then unregisters itself from the spinner's view tree observer so later passes do not
 * repeat the call.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.rey.material.widget.Spinner;

import pnf.this_.object.does.not.Exist;

public class SpinnerGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Spinner spinner;

    public SpinnerGlobalLayoutListener(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onGlobalLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        Spinner.a(spinner);
        ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();

        if (viewTreeObserver != null)
        {
            // This is the pre-API-16 method name, which later releases still accept.
            viewTreeObserver.removeGlobalOnLayoutListener(this);
        }
    }
}
