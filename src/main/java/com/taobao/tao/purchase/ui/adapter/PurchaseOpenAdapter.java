/*
 * Neutralises PurchaseAdapter for subclasses. setDataSource throws, and the row methods report no
 * items, a single view type and null views. The final overrides pin the native and dynamic hooks
 * to 0 or null, so a subclass can only work through non-final methods such as getCount, getItem,
 * getView and getItemViewType.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.magic.template.TemplateDescriptor;

import java.util.List;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import unnamed.ViewRestorer;

/**
 * 开放给外部继承使用的适配器基类
 */
public class PurchaseOpenAdapter extends PurchaseAdapter {

    @Override
    public void setDataSource(List<Component> components) {
        // The inherited setter fails at once, so a subclass must replace it to take in data.
        throw new RuntimeException("must override this method");
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; with getCount at 0 the base reports no rows.
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    protected final MagicViewCategory getViewCategory(int position) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected final View getNativeView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected final int getDynamicViewTypeCount() {
        return 0;
    }

    @Override
    public final int getNativeViewTypeCount() {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One view type, consistent with getItemViewType returning 0 for every position.
        return 1;
    }

    @Override
    public final int getNativeViewType(int position) {
        return 0;
    }

    @Override
    protected final TemplateDescriptor getDynamicTemplateDescriptor(int position) {
        return null;
    }

    @Override
    protected final ViewRestorer getNativeViewRestorer() {
        return null;
    }
}
