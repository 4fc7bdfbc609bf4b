/*
 * Feeds a list of Components to the MagicViewAdapter base, which splits rows into native and
 * dynamic ones. A component with a render value is shown dynamically from the TemplateDescriptor
 * stored on it. Others get a native view made by PurchaseViewFactory and bound through a
 * PurchaseViewHolder kept in the view's tag. A lazily created PurchaseViewRestorer is handed to
 * the base for turning components back into native views.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.magic.adapter.MagicViewAdapter;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.ui.PurchaseViewFactory;
import com.taobao.tao.purchase.ui.PurchaseViewRestorer;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

import java.util.List;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import unnamed.ViewRestorer;

/**
 * PurchaseView的适配器
 */
public class PurchaseAdapter extends MagicViewAdapter {
    /**
     * Stays 0 until setDynamicViewTypeCount is called, and is reported to the base as the number
     * of dynamic view types.
     */
    private int dynamicViewTypeCount = 0;
    private PurchaseViewRestorer restorer;
    public List<Component> components;

    public PurchaseAdapter() {
        super();
    }

    public PurchaseAdapter(Context context) {
        super();
        // The context field is inherited from the base class.
        this.context = context;
    }

    public PurchaseAdapter(List<Component> components, Context context) {
        super();
        this.context = context;
        this.components = components;
    }

    public void setDynamicViewTypeCount(int dynamicViewTypeCount) {
        this.dynamicViewTypeCount = dynamicViewTypeCount;
    }

    public void setDataSource(List<Component> components) {
        this.components = components;
    }

    @Override
    public Object getItem(int position) {
        return components.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem, getViewCategory and
        // getDynamicTemplateDescriptor index the list directly and need it set.
        return components != null ? components.size() : 0;
    }

    @Override
    protected MagicViewCategory getViewCategory(int position) {
        return components.get(position).getRender() != null ? MagicViewCategory.DYNAMIC : MagicViewCategory.NATIVE;
    }

    @Override
    protected View getNativeView(int position, View convertView, ViewGroup parent) {
        PurchaseViewHolder holder;

        if (convertView == null) {
            // The holder type for a new row comes from getItemViewType in the base class.
            holder = getViewHolder(position);
            convertView = holder.initView();
            convertView.setTag(holder);
        } else {
            holder = (PurchaseViewHolder) convertView.getTag();
        }

        // Binding runs on every call, for new and reused rows alike.
        holder.bindComponent(components.get(position));
        return convertView;
    }

    public PurchaseViewHolder getViewHolder(int position) {
        return PurchaseViewFactory.make(getItemViewType(position), context);
    }

    @Override
    public int getNativeViewType(int position) {
        // A missing list or an out-of-range position maps to UNKNOWN instead of throwing.
        return (components == null || position >= components.size()) ? PurchaseViewType.UNKNOWN.getIndex()
                : PurchaseViewFactory.getItemViewType(components.get(position));
    }

    @Override
    public int getNativeViewTypeCount() {
        // One native type for each PurchaseViewType entry.
        return PurchaseViewType.size();
    }

    @Override
    protected int getDynamicViewTypeCount() {
        return dynamicViewTypeCount;
    }

    @Override
    protected TemplateDescriptor getDynamicTemplateDescriptor(int position) {
        // The component's storage object is cast to the template descriptor.
        return (TemplateDescriptor) components.get(position).getStorage();
    }

    @Override
    protected ViewRestorer getNativeViewRestorer() {
        // The restorer is created on the first request using the context held at that moment, then
        // reused.
        if (restorer == null) {
            restorer = new PurchaseViewRestorer(context);
        }
        return restorer;
    }
}
