/*
 * Turns a Component back into a native view in two steps. restoreToNativeMake builds a view that
 * carries its PurchaseViewHolder, and restoreToNativeBind fills such a view from a component. Bind
 * reads the holder from the view's tag, so it expects a view produced by make.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import unnamed.ViewRestorer;

/**
 * 将组件还原为原生视图
 */
public class PurchaseViewRestorer implements ViewRestorer {
    private Context context;

    public PurchaseViewRestorer(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View restoreToNativeMake(Object data) {
        View convertView = null;

        if (data != null) {
            Component component = (Component) data;
            int type = PurchaseViewFactory.getItemViewType(component);
            // A component whose type maps to UNKNOWN gets no view, so null is returned, as it is
            // for null data.
            if (type != PurchaseViewType.UNKNOWN.getIndex()) {
                PurchaseViewHolder holder = PurchaseViewFactory.make(type, context);
                convertView = holder.initView();
                // The tag is where restoreToNativeBind finds the holder again.
                convertView.setTag(holder);
            }
        }

        return convertView;
    }

    @Override
    public void restoreToNativeBind(View view, Object data) {
        if (view != null && data != null) {
            PurchaseViewHolder holder = (PurchaseViewHolder) view.getTag();
            holder.bindComponent((Component) data);
        }
    }
}
