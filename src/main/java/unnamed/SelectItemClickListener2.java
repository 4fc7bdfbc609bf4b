/*
 * Row click listener that reads the SelectAdapter.ViewHolder stored as the clicked view's tag and
 * inverts its check box. A view whose tag is not that holder type fails the cast.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.purchase.ui.adapter.SelectAdapter;

public class SelectItemClickListener2 implements View.OnClickListener{

    final SelectAdapter adapter;

    public SelectItemClickListener2(SelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SelectAdapter.ViewHolder holder = (SelectAdapter.ViewHolder) v.getTag();
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
