/*
 * Click listener for a date checkbox in a ShipDatePickerView that makes it the only checked date
 * box and selects it in the view.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

public class ShipDateCheckListener
        implements View.OnClickListener
{
    final ShipDatePickerView view;
    final CheckBox box;

    public ShipDateCheckListener(ShipDatePickerView paramShipDatePickerView, CheckBox paramCheckBox)
    {
        this.view = paramShipDatePickerView;
        this.box = paramCheckBox;
    }

    public void onClick(View paramView)
    {
        // The listener acts only when the box reads as unchecked; a box that reads as checked
        // leaves the selection as it is.
        if (!this.box.isChecked())
        {
            for (CheckBox local : ShipDatePickerView.getCheckBoxes(this.view))
            {
                // Each box is checked only if it is this one, so exactly one stays checked.
                local.setChecked(local == this.box);
            }
            ShipDatePickerView.selectBox(this.view, this.box, true);
        }
    }
}
