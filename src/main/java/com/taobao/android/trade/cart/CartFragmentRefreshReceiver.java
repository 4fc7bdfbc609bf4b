/*
 * Reacts only to broadcasts whose action is "cartRefreshData". It marks the fragment as
 * refreshing, calls reloadCart and resets page to 0. Then it reloads the list with the cart from
 * the current result, or with the cached cart when there is no result yet.
 */
package com.taobao.android.trade.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;

class CartFragmentRefreshReceiver extends BroadcastReceiver {

    final CartFragment fragment;

    CartFragmentRefreshReceiver(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        String aciton = intent.getAction();
        if(!TextUtils.isEmpty(aciton) && aciton.equals("cartRefreshData")){
            fragment.refreshing = true;
            fragment.reloadCart();
            fragment.page = 0;
            if (fragment.getCartResult() != null) {
                fragment.loadCart(fragment.getCartResult().getCart(), true);
            } else {
                fragment.loadCart(fragment.getCachedCart(), true);
            }
        }
    }
}
