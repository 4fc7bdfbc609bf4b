package unnamed;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

/**
 * Runs once the ship date popup was confirmed: the chosen date and period go into the order.
 */
public class ConfirmDismissRunnable implements Runnable {

    final ShipDatePickerView view;

    public ConfirmDismissRunnable(ShipDatePickerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.datePicker.select(view.curDate, view.curPeriod);
    }
}
