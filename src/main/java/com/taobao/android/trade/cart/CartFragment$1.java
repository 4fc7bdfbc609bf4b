/*
 * Listens for broadcasts and, when the action is "cartRefreshData", drives the owning CartFragment
 * through its accessor calls in a fixed order: set a flag to true, run one call, reset an int to
 * 0, then call access$400 with a key and true.
 */
package com.taobao.android.trade.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;

class CartFragment$1 extends BroadcastReceiver {
    final CartFragment cartFragment;

    CartFragment$1(CartFragment fragment) {
        this.cartFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.mark(Exist.check() ? 1 : 0);
        String action = intent.getAction();
        // The emptiness check comes first, so a broadcast with a null or empty action is ignored.
        if (!TextUtils.isEmpty(action) && action.equals("cartRefreshData")) {
            CartFragment.access$002(this.cartFragment, true);
            CartFragment.access$100(this.cartFragment);
            CartFragment.access$202(this.cartFragment, 0);
            // The key comes from the object returned by access$300 when it is non-null, and from
            // access$500 otherwise.
            if (CartFragment.access$300(this.cartFragment) != null) {
                CartFragment.access$400(this.cartFragment, CartFragment.access$300(this.cartFragment).getKey(), true);
            } else {
                CartFragment.access$400(this.cartFragment, CartFragment.access$500(this.cartFragment), true);
            }
        }
    }
}
