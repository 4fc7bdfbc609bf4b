/*
 * Tracks the device's connectivity in static state. startListening reads the current network and
 * registers a receiver that, on each connectivity broadcast, calls refreshNetworkState and then
 * notifyListeners. refreshNetworkState recomputes localIp and the networkType code, and
 * notifyListeners passes that code to every listener registered under a string key. Until
 * refreshNetworkState first runs, networkType stays -1 and localIp is null.
 */
package com.taobao.cun.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.Logger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;

public class NetworkManager {

  private static NetworkInfo activeNetworkInfo;
  private static BroadcastReceiver connectivityReceiver;

  // -1:未知 0:WiFi 1、2:移动网络 4:LTE
  public static int networkType = -1;

  private static String localIp;

  public interface OnNetworkChangedListener {
    void onNetworkChanged(int networkType);
  }

  /**
   * Holds one listener per key; adding under an existing key replaces the old listener.
   */
  private static HashMap<String, OnNetworkChangedListener> listeners =
      new HashMap<String, NetworkManager.OnNetworkChangedListener>();

  public static String getLocalIp() {
    return localIp;
  }

  public static void startListening() {
    Context context = CunAppContext.getApplication();
    ConnectivityManager connMgr =
        (ConnectivityManager) context.getSystemService(
            Context.CONNECTIVITY_SERVICE);
    activeNetworkInfo = connMgr.getActiveNetworkInfo();

    connectivityReceiver = new ConnectivityReceiver();
    context.registerReceiver(connectivityReceiver, new IntentFilter(
        ConnectivityManager.CONNECTIVITY_ACTION));
  }

  // A named class: the binary name NetworkManager$1 belongs to the receiver class of that name
  // that NetworkMonitor creates.
  private static class ConnectivityReceiver extends BroadcastReceiver {

      @Override
      public void onReceive(Context context, Intent intent) {
        // State is refreshed before listeners are called so they read the new networkType.
        refreshNetworkState(context);
        notifyListeners();
      }
  }

  public static void notifyListeners() {
    if (listeners.size() > 0) {
      for (String key : listeners.keySet()) {
        listeners.get(key)
            .onNetworkChanged(networkType);
      }
    }
  }

  public static void addListener(String key, OnNetworkChangedListener listener) {
    if (listeners.containsKey(key))
      listeners.remove(key);
    listeners.put(key, listener);
  }

  public static void removeListener(String key) {
    if (listeners.containsKey(key))
      listeners.remove(key);
  }

  public static void refreshNetworkState(Context context) {
    ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    activeNetworkInfo = connMgr.getActiveNetworkInfo();

    try {
      localIp = "0.0.0.0";
      Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
      for (; networkInterfaces.hasMoreElements();) {
        NetworkInterface networkInterface = networkInterfaces.nextElement();
        Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
        for (; inetAddresses.hasMoreElements();) {
          InetAddress inetAddress = inetAddresses.nextElement();
          // Each match overwrites the last, so the final non-loopback IPv4 address in enumeration
          // order is kept.
          if (!inetAddress.isLoopbackAddress()
              && (inetAddress instanceof Inet4Address)) { localIp = inetAddress.getHostAddress(); }
        }

      }
    } catch (Exception e) {
      Logger.logException(e);
    }

    if (activeNetworkInfo != null) {
      if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        networkType = 0;
      } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
        // Mobile subtypes map by name: "HSPA" gives 1, "LTE" gives 4, and any other name, such as
        // "UMTS", gives 2.
        String subType = activeNetworkInfo.getSubtypeName();
        if ("TD-HSDPA".equals(subType) || "HSPA".equals(subType) || subType.startsWith("EVDO")) {
          networkType = 1;
        } else if ("LTE".equals(subType)) {
          networkType = 4;
        } else {
          networkType = 2;
        }
      } else {
        networkType = -1;
      }
    } else {
      networkType = -1;
    }
  }

}
