/*
 * On each received broadcast, refreshes NetworkMonitor's IP address from the context, then
 * notifies the one listener captured at construction, then calls NetworkMonitor.notifyListeners.
 */
package com.taobao.cun.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NetworkMonitor;

public final class NetworkManager$1 extends BroadcastReceiver {
    final /* synthetic */ NetworkMonitor.NetworkListener val$listener;

    public NetworkManager$1(NetworkMonitor.NetworkListener networkListener) {
        this.val$listener = networkListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The refresh runs before both notifications.
        NetworkMonitor.refreshIpAddress(context);
        this.val$listener.onNetworkChanged();
        NetworkMonitor.notifyListeners();
    }
}
