package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.popup.GiftPickerView;

public class GiftPickerConfirmListener
        implements View.OnClickListener
{
    final GiftPickerView view;

    public GiftPickerConfirmListener(GiftPickerView paramGiftPickerView)
    {
        this.view = paramGiftPickerView;
    }

    public void onClick(View paramView)
    {
        // Confirm button handler that forwards to the picker view.
        this.view.confirm();
    }
}
