/*
 * Tracks the device's current connection in a shared NetworkStatus and reports changes of its type
 * to one listener. A single instance is built from the first non-null context. Its constructor
 * fills the status and then registers a receiver for connectivity broadcasts. Each broadcast
 * re-reads the status in place and calls the listener only when the type value differs from the
 * one before the update.
 */
package com.taobao.downloader.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.net.ConnectivityManagerCompat;
import android.telephony.TelephonyManager;

import com.taobao.downloader.util.Log;

import java.io.Serializable;

public class NetworkManager {
    /**
     * Stays null until getInstance is called with a non-null context; contexts passed later are
     * ignored.
     */
    private static NetworkManager instance = null;

    private BroadcastReceiver networkReceiver;
    private TaskManager.NetworkStatus networkStatus;
    private Context context;
    private NetChangeListener netChangeListener;

    public void setNetChangeListener(NetChangeListener netChangeListener) {
        this.netChangeListener = netChangeListener;
    }

    /**
     * Returns the same object every time, and updateNetworkStatus writes into it in place, so a
     * held reference sees later changes.
     */
    public TaskManager.NetworkStatus getNetworkStatus() {
        return networkStatus;
    }


    public static NetworkManager getInstance(Context context) {
        if (null == instance && null != context) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    private NetworkManager(Context context) {
        this.context = context;
        this.networkStatus = new TaskManager.NetworkStatus();

        // Filled before the receiver is registered, so the first broadcast has a previous type to
        // compare against.
        updateNetworkStatus();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int oldType = networkStatus.type;
                updateNetworkStatus();
                // Only type is compared, so a change of subType alone, such as a new wifi link
                // speed, is not reported.
                if (oldType == networkStatus.type) {
                    Log.debug("network", " network status is not changed {}", oldType);
                    return;
                }

                if (null != netChangeListener) {
                    netChangeListener.onNetworkStatusChanged(networkStatus);
                }
            }
        };
        context.registerReceiver(networkReceiver, filter);
    }

    private void updateNetworkStatus() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            resetNetworkStatus();
            return;
        }

        NetworkInfo network = cm.getActiveNetworkInfo();
        if (null == network) {
            resetNetworkStatus();
            return;
        }

        // Any exception is swallowed and leaves the fields as far as they were written, for
        // example a new type with the previous subType.
        try {
            // Wifi maps to type 1 when metered and 4 otherwise, with subType set to the link
            // speed; every other connection type becomes type 2, with the telephony network type
            // as subType.
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                if (isActiveNetworkMetered(cm)) {
                    networkStatus.type = 1;
                } else {
                    networkStatus.type = 4;
                }

                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                networkStatus.subType = wifiInfo.getLinkSpeed();
            } else {
                networkStatus.type = 2;

                TelephonyManager tataphonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                networkStatus.subType = tataphonyManager.getNetworkType();
            }
        } catch (Throwable e) {
        }
    }

    private boolean isActiveNetworkMetered(ConnectivityManager cm) {
        boolean isMetered = false;
        try {
            // API 16 and later ask the platform directly, and older versions go through the
            // support-library compat helper; a failure in either leaves false, so such wifi counts
            // as type 4.
            if (Build.VERSION.SDK_INT >= 16) {
                isMetered = cm.isActiveNetworkMetered();
            } else {
                isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(cm);
            }
        } catch (Throwable e) {
        }
        return isMetered;
    }

    private void resetNetworkStatus() {
        networkStatus.type = 0;
        networkStatus.subType = 0;
    }

    public interface NetChangeListener extends Serializable {
        public void onNetworkStatusChanged(TaskManager.NetworkStatus networkStatus);
    }
}
