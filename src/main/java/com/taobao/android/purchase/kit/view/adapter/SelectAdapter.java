/*
 * Shows selectable options as rows with a title, a checkbox and a divider, and checks each row
 * whose id is in selectedValues. The list can be narrowed by a case-insensitive substring filter
 * on names. The first filter run copies the current options into filteredOptions, and every later
 * run searches that copy. Each result replaces options, which is what getCount, getItem and
 * getView read. A row tap toggles the checkbox, which reports to the listener from
 * setCheckedChangeListener with the option in the checkbox tag.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter<T extends SelectOption> extends BaseAdapter implements Filterable {

    /**
     * Rows currently shown. Each filter result replaces this list.
     */
    public List<T> options;
    /**
     * Full list captured on the first filter run, and null until then.
     */
    public List<T> filteredOptions;
    /**
     * The constructor turns null into an empty list, while setSelectedValues stores its argument
     * as given.
     */
    public List<String> selectedValues;
    private Context context;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private DataFilter filter;

    public SelectAdapter(Context context, List<T> options, List<String> selectedValues) {
        this.context = context;
        this.options = options;
        this.selectedValues = selectedValues;
        if (this.selectedValues == null) {
            this.selectedValues = new ArrayList<String>();
        }
    }

    public void setSelectedValues(List<String> selectedValues) {
        this.selectedValues = selectedValues;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_panel_select_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.divider = convertView.findViewById(R.id.v_divider);
            // The drawable is set only when the row is inflated, because recycled rows keep it.
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_selector);
            convertView.setTag(holder);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                }
            });
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T option = options.get(position);
        holder.title.setText(option.getName());
        // The listener is detached so that restoring the checked state of a recycled row does not
        // reach it as a user change.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setTag(option);
        // Matching uses the list's contains, so an id is checked when an equal string is present.
        holder.checkBox.setChecked(selectedValues.contains(option.getId()));
        holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
        // Uses the size of the current, possibly filtered, list, so the last visible row hides its
        // divider.
        holder.divider.setVisibility(position == options.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    static class ViewHolder {
        TextView title;
        CheckBox checkBox;
        View divider;
    }

    @Override
    public Filter getFilter() {
        // Created lazily, and then the same filter is reused for every call.
        if (filter == null) {
            filter = new DataFilter();
        }
        return filter;
    }

    class DataFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Snapshot of the unfiltered options. Without it, each search would only narrow the
            // previous result.
            if (filteredOptions == null) {
                filteredOptions = new ArrayList<T>(options);
            }
            // An empty constraint returns a copy of the full snapshot, which brings back every
            // option.
            if (constraint == null || constraint.length() == 0) {
                List<T> list = new ArrayList<T>(filteredOptions);
                filterResults.values = list;
                filterResults.count = list.size();
            } else {
                // Both sides are lowercased, so "red" matches an option named "Dark Red".
                String constraintString = constraint.toString().toLowerCase();
                List<T> newValues = new ArrayList<T>(filteredOptions);
                List<T> newOption = new ArrayList<T>();
                for (T t : newValues) {
                    if (t.getName().toLowerCase().indexOf(constraintString) != -1) {
                        newOption.add(t);
                    }
                }
                filterResults.values = newOption;
                filterResults.count = newOption.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread. A result with no matches invalidates the data
            // set instead of only signalling a change.
            options = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
