/*
 * Dialog for picking one option of a select component, drawn with the shared checkbox adapter
 * holding a one-element selection list. Toggling any row makes it the selection and redraws the
 * list. Confirm reports the chosen id to the select listener without writing it to the component.
 * Long option lists get a search box that drives the adapter's filter.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectBaseComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;


public class SingleSelectDialog<T extends SelectBaseComponent<E>, E extends SelectOption> extends BaseDialog implements CompoundButton.OnCheckedChangeListener, SearchView.OnQueryTextListener {
    private ListView listView;
    private String selectedId;
    private SelectAdapter<E> adapter;
    private SearchView searchView;
    private View vLine;

    private OnSelectListener onSelectListener;

    @Override
    public void fillData(Object o) {
        fillData((T) o);
    }

    public SingleSelectDialog(Activity activity) {
        super(activity);

        listView = (ListView) contentView.findViewById(R.id.lv_list);
        searchView = (SearchView) contentView.findViewById(R.id.search_view);
        vLine = contentView.findViewById(R.id.v_line);
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_select_dialog, null);
    }

    public void fillData(T singleSelectComponent) {
        tvTitle.setText(singleSelectComponent.getTitle());
        selectedId = singleSelectComponent.getSelectedId();
        List<E> items = singleSelectComponent.getOptions();
        // The adapter checks rows by a list of ids, so the single id is wrapped in a one-element
        // list.
        adapter = new SelectAdapter<E>(activity, items, perform(selectedId));
        listView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener(this);

        // Search appears only for 15 or more options. Shorter lists keep the search view and line
        // as the layout sets them.
        if (items != null && items.size() >= 15){
            listView.setTextFilterEnabled(true);
            searchView.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            searchView.setOnQueryTextListener(this);
            searchView.setSubmitButtonEnabled(false);
        }
    }

    @Override
    public void confirm() {
        if (onSelectListener != null) {
            // If no row was toggled, the component's initial selected id is reported.
            onSelectListener.onOptionSelected(selectedId);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is ignored: tapping the checked row again keeps it selected, and the redraw
        // restores its check.
        selectedId = ((SelectOption) buttonView.getTag()).getId();
        adapter.setSelectedIds(perform(selectedId));
        adapter.notifyDataSetChanged();
    }

    private List<String> perform(String id) {
        ArrayList<String> list = new ArrayList<String>();
        list.add(id);
        return list;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView, whose submit button is
        // disabled here anyway.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        SelectAdapter adapter = (SelectAdapter)listView.getAdapter();
        Filter filter = adapter.getFilter();
        // Empty text passes null, which the adapter's filter treats as showing all options again.
        if (TextUtils.isEmpty(s))
            filter.filter(null);
        else
            filter.filter(s);
        return true;
    }

    public interface OnSelectListener {
        void onOptionSelected(String id);
    }
}
