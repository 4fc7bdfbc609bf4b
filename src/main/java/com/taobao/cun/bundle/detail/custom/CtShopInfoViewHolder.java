/*
 * Shop info view holder that adds nothing to its parent; CtViewHolderFactory creates it for view
 * model type 80003.
 */
package com.taobao.cun.bundle.detail.custom;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.main.ShopInfoViewHolder;

public class CtShopInfoViewHolder extends ShopInfoViewHolder {

    public CtShopInfoViewHolder(Context context) {
        super(context);
    }
}
