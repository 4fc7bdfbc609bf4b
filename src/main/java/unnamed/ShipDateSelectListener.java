/*
 * Click listener for a tag checkbox in a ShipDatePickerView. It requires a selected date first,
 * then makes this box the only checked tag and stores its tag as the selected tag.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;
import com.taobao.tao.purchase.utils.PurchaseUtils;

public class ShipDateSelectListener
        implements View.OnClickListener
{
    final ShipDatePickerView view;
    final CheckBox box;

    public ShipDateSelectListener(ShipDatePickerView paramShipDatePickerView, CheckBox paramCheckBox)
    {
        this.view = paramShipDatePickerView;
        this.box = paramCheckBox;
    }

    public void onClick(View paramView)
    {
        // With no date chosen, it only shows a toast and leaves every box as it is.
        if (ShipDatePickerView.getSelectedDate(this.view) == null)
            PurchaseUtils.showToast("请先选择日期");
        else if (!this.box.isChecked())
        {
            for (CheckBox local : ShipDatePickerView.getTagCheckBoxes(this.view))
            {
                local.setChecked(local == this.box);
            }
            // The box's view tag must be a String, or the cast throws.
            ShipDatePickerView.setSelectedTag(this.view, (String) this.box.getTag());
        }
    }
}
