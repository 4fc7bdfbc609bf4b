/*
 * Contract for creating a view holder whose views will live under the given parent.
 */
package com.taobao.cun.ui.dynamic.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;

public interface IComponentHolderProvider {
    BaseViewHolder createHolder(Context context, final ViewGroup parent);
}
