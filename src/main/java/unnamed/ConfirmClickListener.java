/*
 * Wraps a click listener so the click is forwarded only when the button has no before-click
 * listener or that listener's allowClick() returns true.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.purchase.expand.CTConfrimButton;

public class ConfirmClickListener implements View.OnClickListener {

    final CTConfrimButton button;
    final View.OnClickListener listener;

    public ConfirmClickListener(CTConfrimButton button, View.OnClickListener listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // getBeforeClickListener is looked up twice; a null result skips the allowClick check and
        // forwards the click.
        if (CTConfrimButton.getBeforeClickListener(button) == null || CTConfrimButton.getBeforeClickListener(button).allowClick())
            listener.onClick(view);
    }
}
