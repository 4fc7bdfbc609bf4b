/*
 * Row click listener that inverts the held check box's checked state, so a tap anywhere on the row
 * acts like a tap on the box itself.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.adapter.GiftPickerAdapter;

public class GiftItemClickListener implements View.OnClickListener {

    final GiftPickerAdapter adapter;
    final GiftPickerAdapter.GiftItemHolder holder;

    public GiftItemClickListener(GiftPickerAdapter adapter, GiftPickerAdapter.GiftItemHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
