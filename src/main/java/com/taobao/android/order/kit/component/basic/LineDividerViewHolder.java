/*
 * Renders a thin line divider row. createView inflates order_line_divider and paints it with
 * order_line_divider_color, while accepts takes any cell, including null, without reading it. The
 * nested Factory lets the render layer create the holder through ICellHolderFactory.
 */
package com.taobao.android.order.kit.component.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;

public class LineDividerViewHolder extends AbsHolder<OrderCell> {

    public LineDividerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.order_line_divider, parent, false);
        // Set in code, so it replaces any background the layout declares.
        view.setBackgroundResource(R.color.order_line_divider_color);
        return view;
    }

    @Override
    protected boolean accepts(OrderCell data) {
        return true;
    }

    public static class Factory implements ICellHolderFactory {
        @Override
        public AbsHolder createHolder(Context context) {
            // Delegates to newHolder, which keeps the concrete LineDividerViewHolder return type.
            return newHolder(context);
        }

        public LineDividerViewHolder newHolder(Context context) {
            return new LineDividerViewHolder(context);
        }
    }
}
