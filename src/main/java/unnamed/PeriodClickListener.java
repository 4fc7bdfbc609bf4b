package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

/**
 * A tap on a period row of the ship date popup: that period alone is checked and chosen.
 */
public class PeriodClickListener implements View.OnClickListener {

    final ShipDatePickerView view;
    final CheckBox checkBox;

    public PeriodClickListener(ShipDatePickerView view, CheckBox checkBox) {
        this.view = view;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        for (CheckBox cb : view.periodCheckBoxes) {
            cb.setChecked(cb == checkBox);
        }
        view.curPeriod = (String) checkBox.getTag();
    }
}
