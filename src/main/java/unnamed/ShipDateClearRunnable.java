/*
 * Runnable that clears the ShipDatePickerView's controller by calling update with a null date and
 * a null tag.
 */
package unnamed;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

public class ShipDateClearRunnable
        implements Runnable
{
    final ShipDatePickerView view;

    public ShipDateClearRunnable(ShipDatePickerView paramShipDatePickerView)
    {
        this.view = paramShipDatePickerView;
    }

    public void run()
    {
        ShipDatePickerView.getController(this.view).update(null, null);
    }
}
