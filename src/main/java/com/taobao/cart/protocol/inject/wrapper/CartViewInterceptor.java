/*
 * Static entry point that forwards view-holder, adapter and component-list creation to one
 * externally injected ViewInterceptor. Every method checks the injected field first. Without an
 * interceptor the creators return null, so callers must fall back to their own defaults, and the
 * component filter hands back the list it received.
 */
package com.taobao.cart.protocol.inject.wrapper;

import android.content.Context;
import android.view.ViewGroup;

import com.taobao.cart.protocol.inject.definition.ViewInterceptor;
import com.taobao.cart.protocol.view.adapter.CartAbstractAdapter;
import com.taobao.cart.protocol.view.holder.ActionBarViewHolder;
import com.taobao.cart.protocol.view.holder.BottomChargeViewHolder;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.List;

public class CartViewInterceptor {

    @ExternalInject
    public static ViewInterceptor interceptor;

    /**
     * The parameter order is (type, context) here but (context, type) on the interceptor.
     */
    public static CartBaseViewHolder createBaseViewHolder(int type, Context context) {
        if (interceptor != null) {
            return interceptor.createBaseViewHolder(context, type);
        } else {
            return null;
        }
    }

    public static ActionBarViewHolder createActionBarViewHolder(Context context, ViewGroup parent, String type) {
        if (interceptor != null) {
            return interceptor.createActionBarViewHolder(context, parent);
        } else {
            return null;
        }
    }

    public static BottomChargeViewHolder createBottomChargeViewHolder(Context context, ViewGroup parent) {
        if (interceptor != null) {
            return interceptor.createBottomChargeViewHolder(context, parent);
        } else {
            return null;
        }
    }

    /**
     * Falls back to the input list both when no interceptor is set and when the interceptor
     * returns null. An interceptor that returns an empty list yields an empty list, not the
     * original one.
     */
    public static List<Component> interceptComponents(List<Component> components) {
        List<Component> result = null;
        if (interceptor != null) {
            result = interceptor.interceptComponents(components);
        }
        if (result != null) {
            return result;
        }
        return components;
    }

    public static CartAbstractAdapter createAdapter(Context context) {
        if (interceptor != null) {
            return interceptor.createAdapter(context);
        } else {
            return null;
        }
    }
}
