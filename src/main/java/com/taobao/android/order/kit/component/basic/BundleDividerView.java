/*
 * Renders a bundle divider row. createView inflates order_bundle_divider, and accepts takes any
 * cell, including null, without reading it, so every divider looks the same. The nested Factory
 * lets the render layer build the holder through ICellHolderFactory.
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

/**
 * 采用单独包一个holder的形式抽取所有bundle的divider
 */
public class BundleDividerView extends AbsHolder<OrderCell> {

    public BundleDividerView(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.order_bundle_divider, parent, false);
        return view;
    }

    @Override
    protected boolean accepts(OrderCell data) {
        return true;
    }
    public static class Factory implements ICellHolderFactory {
        @Override
        public AbsHolder createHolder(Context context) {
            // newHolder returns the concrete type, so callers that need a BundleDividerView skip a
            // cast.
            return newHolder(context);
        }

        public BundleDividerView newHolder(Context context) {
            return new BundleDividerView(context);
        }
    }
}
