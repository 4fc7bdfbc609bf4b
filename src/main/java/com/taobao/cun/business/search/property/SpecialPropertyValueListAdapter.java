/*
 * Adapter that shows the sub-filters of a special filter as check boxes. It keeps each check box
 * in step with its SubFilter's subFilterValue flag. When the user toggles a box and a listener is
 * set, the adapter writes the new state back into that SubFilter and reports the position, the new
 * state and the whole list to the listener. When no listener is set, a toggle leaves both the
 * model and updateUI untouched.
 */
package com.taobao.cun.business.search.property;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.view.FilterCheckBox;

import java.util.List;

public class SpecialPropertyValueListAdapter extends BaseAdapter {

    private Context context;

    private OnItemCheckListener checkListener;

    private List<Result.SubFilter> subFilters;

    @Override
    public Object getItem(int position) {
        return getSubFilter(position);
    }

    public SpecialPropertyValueListAdapter(Context context,
            List<Result.SubFilter> subFilters) {
        this.context = context;
        this.setSubFilters(subFilters);
    }

    public void setSubFilters(List<Result.SubFilter> subFilters) {
        this.subFilters = subFilters;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows nothing.
        return subFilters != null ? subFilters.size() : 0;
    }

    public Result.SubFilter getSubFilter(int position) {
        // Positions past the end give null; the list must be non-null when this runs.
        return position < subFilters.size() ? subFilters.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.checkListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Result.SubFilter subFilter = getSubFilter(position);
        View itemView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The item layout's root must itself be a FilterCheckBox, because convertView is cast
            // to it directly.
            convertView = inflater.inflate(R.layout.ui_filter_category_item, null);
            itemView = (FilterCheckBox) convertView;
            ((FilterCheckBox) itemView).setMaxLines(1);
        } else {
            itemView = (FilterCheckBox) convertView;
        }
        FilterCheckBox checkBox = (FilterCheckBox) itemView;
        // The old listener is removed before setChecked. Otherwise, on a recycled view, the
        // programmatic setChecked would fire the previous row's listener with that row's position
        // and sub-filter.
        checkBox.setOnCheckedChangeListener(null);

        if (subFilter != null) {
            checkBox.setText(subFilter.subFilterShowName);
            checkBox.setChecked(subFilter.subFilterValue);
            // updateUI is called explicitly, because the listener is not attached yet and so does
            // not run for this setChecked.
            checkBox.updateUI(subFilter.subFilterValue);
        } else {
            checkBox.setText(null);
        }
        // The new listener captures this row's position and sub-filter, so a later toggle updates
        // the right model entry.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (SpecialPropertyValueListAdapter.this.checkListener != null) {
                    ((FilterCheckBox) buttonView).updateUI(isChecked);
                    // The check state is written back into the shared SubFilter, so the list
                    // passed to the listener already reflects the change.
                    subFilter.subFilterValue = isChecked;
                    SpecialPropertyValueListAdapter.this.checkListener.onItemChecked(
                            position, isChecked, SpecialPropertyValueListAdapter.this.subFilters);
                }
            }
        });
        return itemView;
    }

    /**
     * Callback for user toggles. It receives the whole sub-filter list so the receiver can read
     * every current state.
     */
    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean isChecked, List<Result.SubFilter> subFilters);
    }

}
