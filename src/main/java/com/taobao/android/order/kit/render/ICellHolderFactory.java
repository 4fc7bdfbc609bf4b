/*
 * Makes a new holder for the given Context on each call; CellHolderIndexImp stores instances of it
 * by key.
 */
package com.taobao.android.order.kit.render;

import android.content.Context;

import com.taobao.android.order.kit.component.common.AbsHolder;

public interface ICellHolderFactory<T extends AbsHolder> {
    T createHolder(Context context);
}
