package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;

/**
 * The buy button of an item whose sale has not started: its model keeps it disabled until then.
 */
public class BottomBarWaitForStartViewHolder extends BottomBarBuyViewHolder {

    public BottomBarWaitForStartViewHolder(Context context) {
        super(context);
    }
}
