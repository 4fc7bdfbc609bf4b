package unnamed;

import com.taobao.tao.purchase.event.SingleSelectSubscriber;
import com.taobao.tao.purchase.ui.dialog.SingleSelectDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectBaseComponent;

/**
 * Writes the option chosen in the single-select dialog into the component that opened it.
 */
public class SingleSelectListener implements SingleSelectDialog.OnSelectListener {

    final SingleSelectSubscriber subscriber;
    final SelectBaseComponent component;

    public SingleSelectListener(SingleSelectSubscriber subscriber, SelectBaseComponent component) {
        this.subscriber = subscriber;
        this.component = component;
    }

    @Override
    public void onOptionSelected(String id) {
        component.setSelectedId(id);
    }
}
