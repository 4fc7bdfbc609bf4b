/*
 * Supplies cart view parts when statically injected for CartViewInterceptor. It provides custom
 * action bar and bottom charge holders and the CartAdapterExt adapter. It also filters the
 * component list it is given, dropping tab and bundle-bottom components.
 */
package com.taobao.cun.bundle.cart.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.pnf.dex2jar0;
import com.taobao.android.trade.cart.adapter.CartAdapterExt;
import com.taobao.android.trade.cart.ui.CartBottomChargeViewHolderExt;
import com.taobao.cart.protocol.inject.definition.ViewInterceptor;
import com.taobao.cart.protocol.inject.wrapper.CartViewInterceptor;
import com.taobao.cart.protocol.model.CartBundleBottomComponent;
import com.taobao.cart.protocol.model.CartTabComponent;
import com.taobao.cart.protocol.view.adapter.CartAbstractAdapter;
import com.taobao.cart.protocol.view.holder.ActionBarViewHolder;
import com.taobao.cart.protocol.view.holder.BottomChargeViewHolder;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.cun.bundle.cart.custom.CtCartActionBarViewHolderExt;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

@Implementation(target = CartViewInterceptor.class, injectType = InjectType.STATIC)
public class ViewProvider implements ViewInterceptor {

    @Override
    public CartBaseViewHolder a(Context context, int viewType) {
        // Returns null for every viewType, so this interceptor supplies no item holder of its own.
        return null;
    }

    @Override
    public ActionBarViewHolder a(Context context, ViewGroup viewGroup) {
        return new CtCartActionBarViewHolderExt(context, viewGroup);
    }

    @Override
    public BottomChargeViewHolder b(Context context, ViewGroup viewGroup) {
        return new CartBottomChargeViewHolderExt(context, viewGroup);
    }

    @Override
    public CartAbstractAdapter a(Context context) {
        return new CartAdapterExt(context);
    }

    @Override
    public List<Component> a(List<Component> components) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // A null list is returned as null without any work.
        if (components != null) {
            // Matches are gathered first and removed after the loop, because removing inside the
            // for-each would make standard list iterators throw ConcurrentModificationException.
            List<Component> toDeleteComponent = new ArrayList<Component>();
            for (Component component : components) {
                if (component instanceof CartTabComponent || component instanceof CartBundleBottomComponent) {
                    toDeleteComponent.add(component);
                }
            }
            // The caller's list is changed in place and the same instance is returned; for
            // example, [item, CartTabComponent, item] becomes [item, item].
            components.removeAll(toDeleteComponent);
        }
        return components;
    }
}
