/*
 * Fallback holder whose view is a bare TextView with no text; accepts ignores the cell and always
 * returns false.
 */
package com.taobao.android.order.kit.component.basic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.cell.OrderCell;

public class EmptyViewHolder extends AbsHolder<OrderCell> {
    public EmptyViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Built from the inherited context field rather than inflated from a layout, so it carries
        // no styling.
        return new TextView(context);
    }

    @Override
    protected boolean accepts(OrderCell data) {
        return false;
    }
}
