/*
 * Maps each component in the inherited list to a view type through PurchaseViewFactory, and builds
 * the holder for a position from that same factory, so type lookup and holder creation always
 * agree.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;

import com.taobao.android.purchase.kit.view.PurchaseViewFactory;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;

public class PurchaseAdapter extends PurchaseAbstractAdapter {

    public PurchaseAdapter(Context context) {
        super(context);
    }

    @Override
    public PurchaseViewHolder createViewHolder(int position) {
        int viewType = getItemViewType(position);
        return PurchaseViewFactory.createHolder(context, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (components != null && position < components.size()) {
            return PurchaseViewFactory.getViewType(components.get(position));
        }
        // A null list or a position past its end falls back to type 33, which stays below the
        // count of 35 that Android requires every view type to be under.
        return 33;
    }

    @Override
    public int getViewTypeCount() {
        return 35;
    }
}
