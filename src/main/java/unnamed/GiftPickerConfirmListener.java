/*
 * Click listener that calls confirm on its GiftPickerView on every click.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.popup.GiftPickerView;

public class GiftPickerConfirmListener
        implements View.OnClickListener
{
    final GiftPickerView view;

    public GiftPickerConfirmListener(GiftPickerView pickerView)
    {
        this.view = pickerView;
    }

    public void onClick(View clickedView)
    {
        this.view.confirm();
    }
}
