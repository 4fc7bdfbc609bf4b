package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectGroup;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;


/**
 * Multi-select over all items of all groups. Toggles update a working value list, which is written
 * back to the component only on confirm.
 */
public class MultiSelectDialog extends BaseDialog implements CompoundButton.OnCheckedChangeListener {
    private ListView listView;
    private List<String> selectedIds;
    private List<SelectOption> options;
    private SelectAdapter<SelectOption> adapter;

    private MultiSelectComponent multiSelectComponent;

    @Override
    public void fillData(Object o) {
        fillData((MultiSelectComponent) o);
    }

    public MultiSelectDialog(Activity activity) {
        super(activity);

        listView = (ListView) contentView.findViewById(R.id.lv_list);
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_select_dialog, null);
    }

    public void fillData(MultiSelectComponent multiSelectComponent) {
        this.multiSelectComponent = multiSelectComponent;

        tvTitle.setText(this.multiSelectComponent.getTitle());

        List<MultiSelectGroup> groups = this.multiSelectComponent.getGroups();
        ArrayList<SelectOption> list = new ArrayList<SelectOption>();
        // Groups are flattened in order into one list with no group headers.
        for (MultiSelectGroup group : groups) {
            list.addAll(group.getOptions());
        }
        // The adapter gets the ids of the chosen values, so initial checks match the component.
        options = list;
        selectedIds = this.multiSelectComponent.select(null, null);
        adapter = new SelectAdapter<SelectOption>(activity, list, idsOf(selectedIds));
        listView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener(this);
    }

    @Override
    public void confirm() {
        multiSelectComponent.setSelected(selectedIds);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // SelectAdapter.getView tags each checkbox with its item.
        SelectOption item = (SelectOption) buttonView.getTag();

        // The component returns the new value list. Both the dialog and the adapter switch to it
        // before the redraw.
        selectedIds = multiSelectComponent.select(item.getValue(), selectedIds);
        adapter.setSelectedIds(idsOf(selectedIds));
        adapter.notifyDataSetChanged();
    }

    /** The component keeps the chosen options' values; the adapter checks rows by option id. */
    private List<String> idsOf(List<String> values) {
        List<String> ids = new ArrayList<String>();
        for (SelectOption option : options) {
            if (values.contains(option.getValue())) {
                ids.add(option.getId());
            }
        }
        return ids;
    }
}
