/*
 * Maps the cart's component list to view holders. Each position gets a view type from
 * CartViewFactory. A holder is first requested from CartViewInterceptor, and the factory builds it
 * only when the interceptor returns null.
 */
package com.taobao.cart.kit.view.adpater;

import android.content.Context;

import com.taobao.cart.kit.view.CartViewFactory;
import com.taobao.cart.protocol.inject.wrapper.CartViewInterceptor;
import com.taobao.cart.protocol.view.adapter.CartAbstractAdapter;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;

public class CartAdapter extends CartAbstractAdapter {

    public CartAdapter(Context context) {
        super(context);
    }

    @Override
    public CartBaseViewHolder createHolder(int position) {
        int viewType = getItemViewType(position);

        CartBaseViewHolder holder = CartViewInterceptor.createBaseViewHolder(viewType, context);

        if (holder == null) {
            holder = CartViewFactory.createHolder(context, viewType);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a position past the end gives the fixed type 11 instead of throwing.
        if (components == null || position >= components.size()) {
            // unknown view type
            return 11;
        }

        return CartViewFactory.getViewType(components.get(position));
    }

    @Override
    public int getViewTypeCount() {
        return 12;
    }
}
