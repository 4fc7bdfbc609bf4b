package com.taobao.android.trade.protocol;

import android.view.View;

/**
 * A holder of the trade screens (cart, purchase, orders) that makes its view for a parent (or a
 * context) and is then bound to its data of type T.
 */
public interface TradeViewHolder<T, P> {

    View makeView(P parent);
}
