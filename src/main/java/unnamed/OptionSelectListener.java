/*
 * Select callback for the single-select dialog that passes the chosen option string straight to
 * the price select component's selectOption.
 */
package unnamed;

import com.taobao.tao.purchase.event.SingleSelectSubscriber;
import com.taobao.tao.purchase.ui.dialog.SingleSelectDialog;

public class OptionSelectListener implements SingleSelectDialog.OnSelectListener{

    final SingleSelectSubscriber subscriber;
    final PriceSelectComponent callback;

    public OptionSelectListener(SingleSelectSubscriber subscriber,PriceSelectComponent callback){
        this.subscriber = subscriber;
        this.callback = callback;
    }

    @Override
    public void onOptionSelected(String target) {
        callback.selectOption(target);
    }
}
