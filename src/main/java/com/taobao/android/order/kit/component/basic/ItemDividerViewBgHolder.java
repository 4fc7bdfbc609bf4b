/*
 * Renders an item divider row with a rainbow background. createView inflates order_item_divider_bg
 * and then overrides its background with the order_rainbow drawable, while accepts takes any cell
 * without reading it. Factory exposes the holder through ICellHolderFactory.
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

public class ItemDividerViewBgHolder extends AbsHolder<OrderCell> {

    public ItemDividerViewBgHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.order_item_divider_bg, parent, false);
        // Set in code, so it replaces whatever background the layout declares.
        view.setBackgroundResource(R.drawable.order_rainbow);
        return view;
    }

    @Override
    protected boolean accepts(OrderCell data) {
        return true;
    }

    public static class Factory implements ICellHolderFactory {
        @Override
        public AbsHolder createHolder(Context context) {
            // Delegates to newHolder, which keeps the concrete return type for callers that need
            // it.
            return newHolder(context);
        }

        public ItemDividerViewBgHolder newHolder(Context context) {
            return new ItemDividerViewBgHolder(context);
        }
    }
}
