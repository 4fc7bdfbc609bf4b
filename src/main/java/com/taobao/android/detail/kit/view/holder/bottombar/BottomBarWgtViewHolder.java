/*
 * Base view holder for bottom-bar widgets: binding a model applies the model's minimum width to
 * the root view, so each widget keeps at least the width its model asks for.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarWgtViewModel;

/**
 * 底bar控件ViewHolder的基类.
 * 
 */
public abstract class BottomBarWgtViewHolder<T extends BottomBarWgtViewModel> extends WidgetViewHolder<T> {

    public BottomBarWgtViewHolder(Context context) {
        super(context);
    }

    /**
     * 底bar控件适应最小宽度
     */
    @Override
    protected void bindData(T model) {
        dex2jar2.setEnabled(dex2jar2.isEnabled() ? 1 : 0);
        // A zero or negative width leaves the root view's existing minimum width unchanged.
        if (model.getMinWidth() > 0) {
            rootView.setMinimumWidth(model.getMinWidth());
        }
    }
}
