/*
 * Click listener bound to one Spinner: every click is forwarded to the static Spinner.a with that
 * spinner, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.rey.material.widget.Spinner;

import pnf.this_.object.does.not.Exist;

public class SpinnerClickHandler implements View.OnClickListener {
    final Spinner spinner;

    public SpinnerClickHandler(Spinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        Spinner.a(spinner);
    }
}
