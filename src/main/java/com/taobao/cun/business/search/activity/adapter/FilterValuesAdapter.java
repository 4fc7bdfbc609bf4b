/*
 * Shows a list of filter values as FilterCheckBox rows, each backed by a Wrapper that pairs a
 * value with a selected flag. setItems copies the given wrappers into the adapter's own list. A
 * row click toggles the bound wrapper, clears every other wrapper in single-select mode, tells the
 * listener and redraws. getSelectedValues and getWrappers read that shared selection state back
 * out.
 */
package com.taobao.cun.business.search.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.view.FilterCheckBox;
import com.taobao.cun.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;

public class FilterValuesAdapter<E> extends BaseAdapter implements View.OnClickListener {

    public static interface OnItemClickListener<E> {
        void onItemClick(Wrapper<E> retWrapper);
    }

    private Context context;
    private ArrayList<Wrapper<E>> items;
    /**
     * Single-select by default; when false, any number of values can be selected.
     */
    private boolean singleSelect = true;
    private OnItemClickListener<E> itemClickListener;
    
    public FilterValuesAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener<E> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * A null collection becomes empty. The result is copied into a new ArrayList, so later changes
     * to the caller's collection don't alter the adapter's list; this method does not call
     * notifyDataSetChanged itself.
     */
    public void setItems(Collection<Wrapper<E>> values) {
        if(values == null) {
            values = new ArrayList<Wrapper<E>>();
        }
        Collection<Wrapper<E>> filteredResult = CollectionUtil.filter(values, CollectionUtil.NON_NULL);
        items = new ArrayList<Wrapper<E>>(filteredResult);
    }
    
    public ArrayList<E> getSelectedValues() {
        ArrayList<E> result = new ArrayList<E>();
        if(items != null) {
            for(Wrapper<E> wrapper : items) {
                if(wrapper.selected) {
                    result.add(wrapper.value);
                }
            }
        }
        return result;
    }
    
    /**
     * A new list holding the same Wrapper objects, so changing a returned wrapper's selected flag
     * changes the adapter's state.
     */
    public ArrayList<Wrapper<E>> getWrappers() {
        return items != null ? new ArrayList<Wrapper<E>>(items) : new ArrayList<Wrapper<E>>();
    }
    
    public static class Wrapper<E> {
        public E value;
        public boolean selected;
        
        public Wrapper(E value, boolean selected) {
            this.value = value;
            this.selected = selected;
        }
        public Wrapper(E value) {
            this.value = value;
        }
    }
    
    public void clearSelection() {
        
        if(items != null) {
            for(Wrapper<E> item : items) {
                item.selected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // At most 80 rows are shown; wrappers past the 80th stay in items and still count in
        // getSelectedValues.
        return items != null ? Math.min(items.size(), 80) : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the wrapper.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<E> holder;
        if (convertView == null) {
            // The row layout's root must be a FilterCheckBox, since the view is cast to it below;
            // the click listener is set once for each created view.
            convertView = LayoutInflater.from(context).inflate(R.layout.ui_filter_category_item, null);
            convertView.setOnClickListener(this);
            holder = new ViewHolder<E>();
            holder.checkBox = (FilterCheckBox)convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder<E>)convertView.getTag();
        }
        Wrapper<E> wrapper = items.get(position);
        if(wrapper != null && wrapper.value != null) {
            holder.checkBox.setText(wrapper.value.toString());
        } else {
            holder.checkBox.setText("");
        }
        // Rebinding the holder's wrapper on every call keeps a recycled row's click tied to the
        // value it now shows.
        holder.wrapper = wrapper;
        bindCheckBox(holder.checkBox, wrapper.selected);
        return convertView;
    }

    
    private void bindCheckBox(FilterCheckBox checkBox, boolean selected) {
        checkBox.setChecked(selected);
        checkBox.updateUI(selected);
    }
    
    static class ViewHolder<E> {
        FilterCheckBox checkBox;
        Wrapper<E> wrapper;
    }

    @Override
    public void onClick(View v) {
        ViewHolder<E> holder = (ViewHolder<E>)v.getTag();
        Wrapper<E> wrapper = holder.wrapper;
        // Clicking an already selected value deselects it, even in single-select mode, leaving
        // nothing selected.
        wrapper.selected = !wrapper.selected;
        // Example: with A selected, clicking B selects B and clears A.
        if(singleSelect && wrapper.selected) {
            for(Wrapper<E> item : items) {
                if(item != wrapper) {
                    item.selected = false;
                }
            }
        }
        // The listener sees the toggled state before the rows are redrawn.
        if (itemClickListener != null ) {
        	itemClickListener.onItemClick(wrapper);
        }
        notifyDataSetChanged();
    }
}
