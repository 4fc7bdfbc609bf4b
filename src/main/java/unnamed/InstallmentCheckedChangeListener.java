package unnamed;

import android.widget.CompoundButton;

import com.taobao.tao.purchase.ui.adapter.InstallmentPickerAdapter;

public class InstallmentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

    final InstallmentPickerAdapter adapter;
    final InstallmentItem item;

    public InstallmentCheckedChangeListener(InstallmentPickerAdapter adapter, InstallmentItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean on) {
        adapter.dialog.dismiss();
        adapter.installmentComponent.a(item.getValue());
    }
}
