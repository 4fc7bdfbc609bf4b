/*
 * Renders a plain item divider row. createView inflates order_item_divider and paints it with the
 * order_c_white colour, while accepts takes any cell, including null, without reading it. Factory
 * exposes the holder through ICellHolderFactory.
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

public class ItemDividerViewHolder extends AbsHolder<OrderCell> {

    public ItemDividerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.order_item_divider, parent, false);
        // Set in code, so it replaces any background the layout declares.
        view.setBackgroundResource(R.color.order_c_white);
        return view;
    }

    @Override
    protected boolean accepts(OrderCell data) {
        return true;
    }

    public static class Factory implements ICellHolderFactory {
        @Override
        public AbsHolder createHolder(Context context) {
            // Delegates to newHolder, which keeps the concrete return type.
            return newHolder(context);
        }

        public ItemDividerViewHolder newHolder(Context context) {
            return new ItemDividerViewHolder(context);
        }
    }
}
