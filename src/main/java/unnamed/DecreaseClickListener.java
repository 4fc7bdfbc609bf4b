package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.dialog.QuantityEditDialog;

/**
 * The decrease button of the quantity dialog: changes the number in its field by the component's step.
 */
public class DecreaseClickListener implements View.OnClickListener {

    final QuantityEditDialog dialog;

    public DecreaseClickListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.decrease();
    }
}
