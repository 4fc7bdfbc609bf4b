/*
 * Binds a list of selectable options to checkbox rows, checking each row whose id appears in
 * selectedIds, and narrows the list by a search text through its filter. getView reads the current
 * list and selectedIds on every draw, so callers change the selection by replacing selectedIds and
 * calling notifyDataSetChanged. The filter keeps a snapshot of the full list in originalValues and
 * swaps list for each result, so list may be a filtered subset while originalValues stays
 * complete.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectItemClickListener2;

public class SelectAdapter<T extends SelectOption> extends BaseAdapter implements Filterable {
    private Context context;
    public List<T> list;
    public List<String> selectedIds;
    public List<T> originalValues;
    private ItemFilter mFilter;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public SelectAdapter(Context context, List<T> list, List<String> selectedIds) {
        this.context = context;
        this.list = list;
        this.selectedIds = selectedIds;
        // A null selection becomes an empty list, so the contains check in getView needs no null
        // test.
        if (this.selectedIds == null) {
            this.selectedIds = new ArrayList<String>();
        }
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so after filtering the same id refers to a different option.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is built once per inflated row and kept as the view tag, so recycled views
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_dialog_cell, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
            convertView.setTag(holder);
            convertView.setOnClickListener(new SelectItemClickListener2(this));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        T selectableItem = list.get(position);
        holder.titleView.setText(selectableItem.getName());
        // The listener is removed before setChecked so that restoring a recycled box to this row's
        // state does not report a user toggle. It is put back afterwards for real taps.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The option rides on the checkbox tag so the checked-change listener can tell which
        // option was toggled.
        holder.checkBox.setTag(selectableItem);
        boolean match = selectedIds.contains(selectableItem.getId());
        holder.checkBox.setChecked(match);
        holder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        return convertView;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    class ItemFilter extends Filter {

        private ItemFilter() {
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // The full list is copied only on the first filter. Later filters start from this
            // snapshot, so narrowing by "ab" after "a" still sees every option.
            if (originalValues == null)
                originalValues = new ArrayList<T>(list);

            if (constraint == null || 0 == constraint.length()) {
                ArrayList<T> filterList = new ArrayList<T>(originalValues);
                results.values = filterList;
                results.count = filterList.size();
            } else {
                // Matching is a case-insensitive substring test anywhere in the name, not only at
                // its start: "bei" keeps both "Beijing" and "Hebei".
                String prefixString = constraint.toString().toLowerCase();

                ArrayList<T> values = new ArrayList<T>(originalValues);
                final ArrayList<T> newValues = new ArrayList<T>();
                for (T value : values) {
                    String title = value.getName();
                    if (title.toLowerCase().indexOf(prefixString) != -1)
                        newValues.add(value);
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // An empty result invalidates the adapter instead of reporting a change.
            list = (List<T>) results.values;
            if (results.count > 0)
                notifyDataSetChanged();
            else
                notifyDataSetInvalidated();
        }
    }

    public static class ViewHolder {
        public CheckBox checkBox;
        TextView titleView;

        ViewHolder() {
        }
    }
}
