/*
 * Shows the options of every group of a multi-select component as one flat list in a popup. The
 * chosen option values live in selectedValues. Each toggle asks component.select for the next
 * list, and idsOf turns that list into option ids for the adapter to check rows. The component
 * receives the chosen values only when confirm runs.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectGroup;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectPanel extends PopupPanel implements CompoundButton.OnCheckedChangeListener {

	private MultiSelectComponent component;
	private SelectAdapter<SelectOption> adapter;
	private List<String> selectedValues;
	private List<SelectOption> options;
	
	private ListView listView;
	
	@Override
	public View createView() {
		View view = View.inflate(activity, R.layout.purchase_panel_select, null);
		listView = (ListView) view.findViewById(R.id.lv_list);
		return view;
	}

	@Override
	public void setData(Object data) {
		bindComponent((MultiSelectComponent) data);
	}
	
	public MultiSelectPanel(Activity activity) {
		super(activity);
	}
	
	public void bindComponent(MultiSelectComponent component) {
		this.component = component;
		setTitle(this.component.getTitle());
		List<MultiSelectGroup> groups = this.component.getGroups();
		// options of all groups are shown in one list
		List<SelectOption> options = new ArrayList<SelectOption>();
		for (MultiSelectGroup group : groups) {
			options.addAll(group.getOptions());
		}
		// The result of select with no option and no prior list is taken as the starting
		// selection.
		selectedValues = this.component.select(null, null);
		// Must be assigned before idsOf is called on the next line, because idsOf walks
		// this.options.
		this.options = options;
		adapter = new SelectAdapter<SelectOption>(activity, options, idsOf(selectedValues));
		listView.setAdapter(adapter);
		// Routes every row toggle to onCheckedChanged.
		adapter.setCheckedChangeListener(this);
	}
	
	@Override
	public void confirm() {
		component.setSelected(selectedValues);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Relies on each row's button carrying its SelectOption as its tag.
		SelectOption option = (SelectOption)buttonView.getTag();
		// The isChecked flag is not used; the component derives the new list from the toggled
		// value and the current list.
		selectedValues = component.select(option.getValue(), selectedValues);
		adapter.setSelectedValues(idsOf(selectedValues));
		adapter.notifyDataSetChanged();
	}

	/** The component keeps the chosen options' values; the adapter checks rows by option id. */
	private List<String> idsOf(List<String> values) {
		// Keeps the order of options, and drops values that match no option. For example, options
		// (id 1, value a) and (id 2, value b) with values [b] give [2].
		List<String> ids = new ArrayList<String>();
		for (SelectOption option : options) {
			if (values.contains(option.getValue())) {
				ids.add(option.getId());
			}
		}
		return ids;
	}
}
