package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;

/**
 * The supermarket's add-to-cart button: the same button and tap as the plain cart button, for the
 * supermarket's cart model.
 */
public class BottomBarSMCartViewHolder extends BottomBarCartViewHolder {

    public BottomBarSMCartViewHolder(Context context) {
        super(context);
    }
}
