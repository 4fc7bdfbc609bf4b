/*
 * Check-change listener for one installment option that closes the adapter's popup window and sets
 * the component's selected number to this option's id, whatever the new checked state is.
 */
package unnamed;

import android.widget.CompoundButton;

import com.taobao.tao.purchase.ui.adapter.InstallmentPickerAdapter;

public class InstallmentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

    final InstallmentPickerAdapter adapter;
    final InstallmentDetail item;

    public InstallmentCheckedChangeListener(InstallmentPickerAdapter adapter, InstallmentDetail item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean on) {
        adapter.popupWindow.dismiss();
        adapter.installmentComponent.setSelectedNum(item.getId());
    }
}
