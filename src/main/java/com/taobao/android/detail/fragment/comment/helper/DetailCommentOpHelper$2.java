/*
 * Broadcast receiver that holds a reference to an InteractManager and takes no action on any
 * broadcast it receives.
 */
package com.taobao.android.detail.fragment.comment.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.InteractManager;

public class DetailCommentOpHelper$2 extends BroadcastReceiver {
    final InteractManager manager;

    public DetailCommentOpHelper$2(InteractManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is received but not handled.
    }
}
