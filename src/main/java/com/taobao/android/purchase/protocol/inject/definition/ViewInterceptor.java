/*
 * Injectable factory that lets a host supply its own view holder for a given view type and its own
 * list adapter, both built from a context.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.inject.Definition;

public interface ViewInterceptor extends Definition {

    PurchaseViewHolder createViewHolder(Context context, int type);

    PurchaseAbstractAdapter createAdapter(Context context);

}
