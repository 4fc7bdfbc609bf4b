/*
 * List adapter over purchase components that reuses row views by storing a view holder as each
 * view's tag; subclasses only decide which holder to create for a position.
 */
package com.taobao.android.purchase.protocol.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.List;

public abstract class PurchaseAbstractAdapter extends BaseAdapter {

    public List<Component> components;

    public Context context;

    public PurchaseAbstractAdapter(Context context) {
        this.context = context;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    @Override
    public Object getItem(int position) {
        return components.get(position);
    }

    @Override
    public long getItemId(int position) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getCount() {
        return components !=null ? components.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);

        PurchaseViewHolder viewHolder = null;
        // A new row gets a fresh holder, and that holder is stored as the tag on its view. A
        // recycled row takes its holder back from the tag, so both paths end with a holder ready
        // to bind.
        if (convertView == null) {
            viewHolder = createViewHolder(position);
            convertView = viewHolder.makeView(null);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PurchaseViewHolder) convertView.getTag();
        }
        // Binding runs on every call, so a recycled view always shows the component at the current
        // position.
        viewHolder.bindData(components.get(position));
        return convertView;
    }

    public abstract PurchaseViewHolder createViewHolder(int position);
}
