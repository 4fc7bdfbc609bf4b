/*
 * Runnable that passes the view's currently selected date and tag to its controller through
 * update, the non-null counterpart of ShipDateClearRunnable.
 */
package unnamed;

import com.taobao.tao.purchase.ui.popup.ShipDatePickerView;

public class ShipDateRefreshRunnable
        implements Runnable
{
    final ShipDatePickerView view;

    public ShipDateRefreshRunnable(ShipDatePickerView paramShipDatePickerView)
    {
        this.view = paramShipDatePickerView;
    }

    public void run()
    {
        ShipDatePickerView.getController(this.view).update(ShipDatePickerView.getSelectedDate(this.view), ShipDatePickerView.getSelectedTag(this.view));
    }
}
