/*
 * Static front for the injected view interceptor; both factory methods return null until an
 * interceptor is injected, so callers need their own fallback.
 */
package com.taobao.android.purchase.protocol.inject.wrapper;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.ViewInterceptor;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.inject.ExternalInject;

public class PurchaseViewInterceptor {

    @ExternalInject
    public static ViewInterceptor viewInterceptor;

    public static PurchaseViewHolder createViewHolder(int type, Context context) {

        if (viewInterceptor == null) {
            return null;
        }

        // The argument order is swapped: this method takes the type first, while the interceptor
        // takes the context first.
        return viewInterceptor.createViewHolder(context, type);
    }

    public static PurchaseAbstractAdapter createAdapter(Context context) {

        if (viewInterceptor == null) {
            return null;
        }

        return viewInterceptor.createAdapter(context);
    }
}
