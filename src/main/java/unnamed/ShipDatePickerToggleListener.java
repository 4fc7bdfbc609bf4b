/*
 * Click listener that calls the static ShipDatePickerView.togglePicker for its view on every
 * click.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

public class ShipDatePickerToggleListener
        implements View.OnClickListener
{
    final ShipDatePickerView view;

    public ShipDatePickerToggleListener(ShipDatePickerView paramShipDatePickerView)
    {
        this.view = paramShipDatePickerView;
    }

    public void onClick(View paramView)
    {
        ShipDatePickerView.togglePicker(this.view);
    }
}
