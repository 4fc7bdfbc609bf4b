package unnamed;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

/**
 * Runs once the ship date popup was cancelled: the ship date choice is cleared.
 */
public class CancelDismissRunnable implements Runnable {

    final ShipDatePickerView view;

    public CancelDismissRunnable(ShipDatePickerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.datePicker.select(null, null);
    }
}
