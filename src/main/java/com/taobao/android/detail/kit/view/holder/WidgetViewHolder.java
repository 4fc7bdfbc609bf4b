/*
 * Narrows DetailViewHolder to widget view models and passes the context straight to its
 * constructor.
 */
package com.taobao.android.detail.kit.view.holder;

import android.content.Context;

import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

/**
 * 控件（系统按钮、店铺信息项、底部栏按钮……）的视图
 */
public abstract class WidgetViewHolder<T extends WidgetViewModel> extends DetailViewHolder<T> {

    public WidgetViewHolder(Context context) {
        super(context);
    }
}
