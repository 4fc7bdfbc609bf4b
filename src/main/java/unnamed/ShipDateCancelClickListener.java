/*
 * Keeps the popup view given at construction and calls its cancel method on every click; the
 * clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

/**
 * The cancel button of the ship date popup.
 */
public class ShipDateCancelClickListener implements View.OnClickListener {

    final ShipDatePickerView view;

    public ShipDateCancelClickListener(ShipDatePickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.cancel();
    }
}
