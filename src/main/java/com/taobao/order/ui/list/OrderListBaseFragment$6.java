/*
 * Forwards every broadcast it receives, with the same context and intent, to the fragment passed
 * in at construction, which decides how to handle it.
 */
package com.taobao.order.ui.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pnf.this_.object.does.not.Exist;

class OrderListBroadcastReceiver extends BroadcastReceiver {
    final OrderListBaseFragment fragment;

    OrderListBroadcastReceiver(OrderListBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.record(Exist.check() ? 1 : 0);
        // The fragment reference is never checked for null.
        fragment.handleBroadcastReceive(context, intent);
    }
}
