package com.taobao.android.detail.kit.view.holder.main.jhs;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.main.PriceViewHolder;

/**
 * The group-buy price area: shown as the price area, from the same price view model.
 */
public class JhsPriceViewHolder extends PriceViewHolder {

    public JhsPriceViewHolder(Context context) {
        super(context);
    }
}
