/*
 * Row click listener that reads the InstallmentItemHolder stored as the clicked view's tag and
 * inverts its check box. The view must carry that holder as its tag, or the cast fails.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.adapter.InstallmentPickerAdapter;

public class InstallmentItemClickListener implements View.OnClickListener{

    final InstallmentPickerAdapter adapter;

    public InstallmentItemClickListener(InstallmentPickerAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        InstallmentPickerAdapter.InstallmentItemHolder holder = (InstallmentPickerAdapter.InstallmentItemHolder) v.getTag();
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
