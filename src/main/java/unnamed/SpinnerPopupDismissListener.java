/*
 * When the popup closes, removes the layout listener that Spinner.b.b returns for the popup from
 * the owning spinner's view tree observer, then calls Spinner.e on that spinner.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.rey.material.widget.Spinner;

import pnf.this_.object.does.not.Exist;

public class SpinnerPopupDismissListener implements PopupWindow.OnDismissListener {
    final Spinner.b popup;
    final Spinner spinner;

    public SpinnerPopupDismissListener(Spinner.b popup, Spinner spinner) {
        this.popup = popup;
        this.spinner = spinner;
    }

    @Override
    @TargetApi(16)
    public void onDismiss() {
        Exist.b(Exist.a() ? 1 : 0);
        ViewTreeObserver viewTreeObserver = popup.this$0.getViewTreeObserver();

        if (viewTreeObserver != null)
        {
            // removeOnGlobalLayoutListener exists only from API 16, so older releases fall back to
            // removeGlobalOnLayoutListener. The TargetApi annotation marks the newer call as
            // deliberate.
            if (Build.VERSION.SDK_INT >= 16)
                viewTreeObserver.removeOnGlobalLayoutListener(Spinner.b.b(popup));
            else
                viewTreeObserver.removeGlobalOnLayoutListener(Spinner.b.b(popup));
        }

        Spinner.e(popup.this$0);
    }
}
