package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

/**
 * A tap on a date cell of the ship date popup: that date alone is checked, and the periods are
 * set up for it with its default period.
 */
public class DateClickListener implements View.OnClickListener {

    final ShipDatePickerView view;
    final CheckBox checkBox;

    public DateClickListener(ShipDatePickerView view, CheckBox checkBox) {
        this.view = view;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        for (CheckBox cb : view.dateCheckBoxes) {
            cb.setChecked(cb == checkBox);
        }
        view.refreshPeriod(checkBox, true);
    }
}
