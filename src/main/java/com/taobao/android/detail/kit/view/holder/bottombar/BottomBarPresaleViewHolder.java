package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;

/**
 * A presale item's buy button: shown and tapped as the buy-now button, with the trade node's text.
 */
public class BottomBarPresaleViewHolder extends BottomBarBuyViewHolder {

    public BottomBarPresaleViewHolder(Context context) {
        super(context);
    }
}
