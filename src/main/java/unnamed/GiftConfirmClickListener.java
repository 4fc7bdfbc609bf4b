package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.popup.GiftPickerView;

/**
 * The confirm button of the gift popup: the chosen gifts are checked and taken into the order.
 */
public class GiftConfirmClickListener implements View.OnClickListener {

    final GiftPickerView view;

    public GiftConfirmClickListener(GiftPickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.confirm();
    }
}
