/*
 * Broadcast receiver for the quit action registered by IMChannel; when the Wx service is the
 * current selection it drops only the Wx binding.
 */
package com.alibaba.mobileim.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CrashReporter;

final class WxQuitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (IMChannel.isBoundWXService()) {
            CrashReporter.logDebug(IMChannel.TAG, "receive wxquit & unbindWxService.");
            IMChannel.getInstance().unbindWxService();
        }
    }
}
