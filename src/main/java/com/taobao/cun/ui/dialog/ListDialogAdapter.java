/*
 * Adapts a list of DialogItemDataWrapper items to a ListView, creating each row through a holder
 * looked up in DialogEngine by the item's key. The key list cached on first use decides both the
 * number of view types and each position's type, and getView tags each new view with its holder so
 * recycled views can be rebound.
 */
package com.taobao.cun.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.cun.ui.dialog.holder.IDialogItemHolder;

import java.util.List;

public class ListDialogAdapter extends BaseAdapter {

    private List<DialogItemDataWrapper> items;
    private Context context;
    private List<String> typeKeys;

    public ListDialogAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DialogItemDataWrapper> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // With no items set the count is 0, so the ListView asks getView for no position.
        return items == null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null?null:items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items this returns type 0. Otherwise the type is the key's index in
        // the registered keys as captured when the view types were first counted.
        if (items == null)return 0;
        String key = items.get(position).getKey();
        return getTypeKeys().indexOf(key);
    }

    @Override
    public int getViewTypeCount() {
        return getTypeKeys().size();
    }

    private List<String> getTypeKeys() {
        // getRegisteredKeys already returns a fresh copy.
        if (typeKeys == null) typeKeys = DialogEngine.getRegisteredKeys();
        return typeKeys;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IDialogItemHolder holder;
        if (convertView == null){
            // The holder comes from the registry by the item's key; an unknown key yields a blank,
            // untagged View.
            holder = DialogEngine.createHolder(items.get(position).getKey());
            if (holder == null) return new View(context);
            convertView = holder.createView(context,parent);
            // The recycled branch below reads this tag to reuse the holder.
            convertView.setTag(holder);
        } else {
            holder = (IDialogItemHolder)convertView.getTag();
            // A recycled view without a holder tag is a blank placeholder and is returned without
            // binding.
            if (holder == null) return convertView;
        }
        holder.bind(position,items.get(position));
        return convertView;
    }
}
