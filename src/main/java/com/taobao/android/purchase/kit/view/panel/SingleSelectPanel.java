/*
 * A popup panel that lists the options of a select component and lets the user pick one of them.
 * setData casts its argument and passes it to bindData, which fills the title, the warning and a
 * SelectAdapter whose selection list holds only the component's selected id. With 15 or more
 * options, a search box feeds its query into the adapter's Filter. Tapping an option stores its
 * id, refreshes the check marks, reports the id to the listener through confirm, and closes the
 * panel 250 ms later. bindData uses the views that createView looks up, so the view must be
 * created before any data is bound.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectBaseComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectPanel<T extends SelectBaseComponent<E>, E extends SelectOption> extends
		PopupPanel implements CompoundButton.OnCheckedChangeListener, SearchView.OnQueryTextListener {
	private TextView warningView; // 警告信息
	private SelectAdapter<E> adapter;
	private ListView listView;

	private String selectedValue; // 当前选中的值
	private OnSelectListener listener;
	private SearchView searchView; // 搜索框

	public SingleSelectPanel(Activity activity) {
		super(activity);
	}

    @Override
    public void setData(Object component) {
        // The raw cast to SelectBaseComponent followed by the unchecked cast to T means a
        // component of any other class fails here with ClassCastException.
        bindData((T) (SelectBaseComponent) component);
    }
	@Override
	public View createView() {
		View view = View.inflate(activity, R.layout.purchase_panel_select, null);

		warningView = (TextView) view.findViewById(R.id.tv_warning);
		listView = (ListView) view.findViewById(R.id.lv_list);
		searchView = (SearchView) view.findViewById(R.id.search_view);

		return view;
	}

	/**
	 * 绑定面板数据
	 */
	public void bindData(T component) {
		setTitle(component.getTitle());
		String warning = component.getWarning();
		if (!TextUtils.isEmpty(warning)) {
			warningView.setVisibility(View.VISIBLE);
			warningView.setText(warning);
		} else {
			warningView.setVisibility(View.GONE);
		}

		// The component's selected id becomes the panel's state; if it is null, the selection list
		// passed to the adapter holds one null entry.
		selectedValue = component.getSelectedId();

		List<E> options = component.getOptions();
		// A new adapter is built on every bind, so any filter applied to the previous one is
		// dropped along with it.
		adapter = new SelectAdapter<E>(activity, options, createSelectionList(selectedValue));
		listView.setAdapter(adapter);
		adapter.setCheckedChangeListener(this);

		// 如果对象较多，则启用搜素框
		if (options != null && options.size() >= 15) {
			listView.setTextFilterEnabled(true);
			searchView.setVisibility(View.VISIBLE);
			searchView.setOnQueryTextListener(this);
			searchView.setSubmitButtonEnabled(false);
		}
	}

	/**
	 * 关闭面板
	 */
	@Override
	public void dismiss() {
		super.dismiss();

		// 关闭面板时，需要手动隐藏输入框
		if (searchView.getVisibility() == View.VISIBLE) {
			// The keyboard is hidden only when the search box is shown, since that box is the
			// panel's only text input.
			InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 通知监听者
	 */
	@Override
	public void confirm() {
		// If no option was tapped, this reports the id taken from the component in bindData.
		if (listener != null) {
			listener.onSelect(selectedValue);
		}
	}

	/**
	 * 隐藏默认的确定按钮
	 */
	@Override
	protected void bindOkButton() {
		// Picking an option confirms it immediately, so the OK button found in the parent's
		// content view is removed.
		TextView ok = (TextView) contentView.findViewById(R.id.tv_OK);
		ok.setVisibility(View.GONE);
	}

	/**
	 * 重新绑定取消事件
	 */
	@Override
	protected void bindCancelButton() {
		super.bindCancelButton();

		TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
		cancel.setText(activity.getString(R.string.purchase_panel_close_btn_text));
	}

	/**
	 * 选项被选中的回调
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
		// Each button's tag must hold its SelectOption. The state flag is not read, so any change
		// counts as picking the tagged option.
		SelectOption option = (SelectOption) compoundButton.getTag();
		selectedValue = option.getId();

		adapter.setSelectedValues(createSelectionList(selectedValue));
		adapter.notifyDataSetChanged();

		confirm();

		// 延迟关闭面板
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		}, 250);
	}

	/**
	 * 生成选中值列表
	 */
	private List<String> createSelectionList(String selectedValue) {
		// The adapter takes a list of selected values, so the single choice is wrapped in a
		// one-element list.
		List<String> list = new ArrayList<String>();
		list.add(selectedValue);

		return list;
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onQueryTextSubmit(String s) {
		// Returning false leaves submit to SearchView's default handling; bindData also disables
		// the submit button.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String s) {
		// The filter comes from the adapter the list currently holds, which is the one from the
		// latest bindData. An empty query passes null to clear the filter.
		Filter filter = ((SelectAdapter<E>) listView.getAdapter()).getFilter();
		if (TextUtils.isEmpty(s)) {
			filter.filter(null);
		} else {
			filter.filter(s.toString());
		}

		// Returning true marks the query change as handled by this listener.
		return true;
	}

	public interface OnSelectListener {
		void onSelect(String s);
	}
}
