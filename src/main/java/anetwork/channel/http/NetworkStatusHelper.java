/*
 * Keeps a cached NetworkStatus and a carrier APN type string for the device's active connection,
 * and answers proxy and Wi-Fi questions from that cache. startListener registers a
 * connectivity-change receiver once, runs an immediate check and stores the context that later
 * lookups use. Each broadcast queues checkNetworkStatus on DelayTaskMgr. That method maps the
 * active NetworkInfo, via eep.a and the APN extra info, into status and type, then queues a
 * listener notification only when status changed.
 */
package anetwork.channel.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.task.Task;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.xstate.NetworkClassEnum;

import org.apache.http.HttpHost;

import unnamed.eep;
import unnamed.eeq;

public class NetworkStatusHelper {
	private static final String TAG = "ANet.NetworkStatusHelper";
	/**
	 * Set only at the end of startListener; until then isNetworkConnected returns false and
	 * getHttpsProxyInfo returns null.
	 */
	static Context context = null;
	private static String type = "other";
	/**
	 * Volatile so threads reading it see writes made on the task thread; NONE is the start value
	 * and also an unmapped subtype class, while NO means checked and disconnected.
	 */
	static volatile NetworkStatus status = NetworkStatus.NONE;
	private static boolean isRegistered = false;
	/**
	 * Returned by isIpRequest for mobile connections on the "cmwap" APN instead of the proxy rule.
	 */
	public static boolean isCMWapIpRequest = true;
	private static BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			// The check is queued rather than run on the broadcast thread, and it uses the
			// receiver's context, not the stored one.
			DelayTaskMgr.sendTask(new Task(new Runnable() {
				@Override
				public void run() {
					checkNetworkStatus(context);
				}
			}));
		}
	};

	/**
	 * Synchronized together with isRegistered so repeated or concurrent calls register the
	 * receiver only once.
	 */
	public static synchronized void startListener(Context context) {
		if (isRegistered || (context == null)) {
			return;
		}
		isRegistered = true;

		registerNetworkReceiver(context);
		checkNetworkStatus(context);
		NetworkStatusHelper.context = context;
	}

	public void stopListener(Context context) {
		if (context == null) {
			return;
		}
		// Same monitor that registerNetworkReceiver and checkNetworkStatus take on the context.
		synchronized (context) {
			context.unregisterReceiver(receiver);
		}
		synchronized (NetworkStatusHelper.class) {
			isRegistered = false;
		}
	}

	public static NetworkStatus getStatus() {
		return status;
	}

	public static boolean isNetworkAvailable() {
		// When eeq.f() is false the cache is trusted: only NO or NONE triggers a live query, and
		// if that says connected the cache is refreshed synchronously and true returned; otherwise
		// the live query decides every call.
		if (!eeq.f()) {
			if ((status == NetworkStatus.NO) || (status == NetworkStatus.NONE)) {
				if (isNetworkConnected()) {
					checkNetworkStatus(context);
				} else {
					return false;
				}
			}
			return true;
		} else {
			return isNetworkConnected();
		}
	}

	public static boolean isNetworkConnected() {
		if (context != null) {
			try {
				// Any exception from the system service is printed and treated as not connected.
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cm.getActiveNetworkInfo();
				if (info != null) {
					return info.isConnected();
				} else {
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	public static String getNetType() {
		return type;
	}

	/**
	 * Example: WIFI with http.proxyHost and a numeric port set gives true; G3 on type "cmwap"
	 * gives true even with no HTTP proxy.
	 */
	public static boolean isProxy() {
		return ((status == NetworkStatus.WIFI) && getWifiProxy() != null)
				|| (status .isMobile() && ((NetworkSdkSetting.getHttpProxy() != null) || type.contains("wap")));
	}

	public static boolean isIpRequest() {
		// Parsed as (isMobile && "cmwap") ? isCMWapIpRequest : !isProxy(), so G4 on cmwap returns
		// the flag and WIFI returns !isProxy().
		return status.isMobile() && type.equals("cmwap") ? isCMWapIpRequest : !isProxy();
	}

	/**
	 * Tested in order proxy, wap, auth, so a mobile wap APN that also has an HTTP proxy reports
	 * "wap"; empty string when none applies.
	 */
	public static String getProxyType() {
		return (status == NetworkStatus.WIFI) && (getWifiProxy() != null) ? "proxy"
				: status.isMobile() && type.contains("wap") ? "wap"
						: status.isMobile() && NetworkSdkSetting.getHttpProxy() != null ? "auth" : "";
	}

	private static void registerNetworkReceiver(Context context) {
		if (context == null) {
			return;
		}
		synchronized (context) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			try {
				context.registerReceiver(receiver, intentFilter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void checkNetworkStatus(Context context) {
		try {
			// Snapshot used after the update to decide whether listeners hear about a change.
			NetworkStatus oldStatus = status;
			if (context != null) {
				NetworkInfo info = null;
				synchronized (context) {
					ConnectivityManager manager = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					if (manager != null) {
						try {
							// Any Throwable leaves info null, which falls through to status NO.
							info = manager.getActiveNetworkInfo();
						} catch (Throwable e) {
						}
					}
				}
				if ((info != null) && info.isConnected()) {
					// 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; other connected
					// types leave status and type unchanged.
					if (info.getType() == 0) {
						int subType = info.getSubtype();

						NetworkClassEnum nick = eep .a(subType);

						switch (nick) {
						case NET_NO:
							status = NetworkStatus.NO;
							break;
						case NET_2G:
							// Example: a NET_2G subtype equal to NETWORK_TYPE_EDGE becomes EDGE;
							// any other 2G subtype besides CDMA becomes GPRS.
							if (subType == TelephonyManager.NETWORK_TYPE_CDMA) {
								status = NetworkStatus.CDMA;
							} else if (subType == TelephonyManager.NETWORK_TYPE_EDGE) {
								status = NetworkStatus.EDGE;
							} else {
								status = NetworkStatus.GPRS;
							}
							break;
						case NET_3G:
							status = NetworkStatus.G3;
							break;
						case NET_4G:
							status = NetworkStatus.G4;
							break;
						default:
							status = NetworkStatus.NONE;
							break;
						}

						// the APN name tells the carrier and whether it goes through a WAP gateway
						String netType = info.getExtraInfo();
						// Empty extra info keeps the previous type; otherwise substring match
						// after lowercasing, so "CMWAP" gives "cmwap".
						if (!TextUtils.isEmpty(netType)) {
							netType = netType.toLowerCase();
							if (netType.contains("cmwap")) {
								type = "cmwap";
							} else if (netType.contains("uniwap")) {
								type = "uniwap";
							} else if (netType.contains("3gwap")) {
								type = "3gwap";
							} else if (netType.contains("ctwap")) {
								type = "ctwap";
							} else if (netType.contains("cmnet")) {
								type = "cmnet";
							} else if (netType.contains("uninet")) {
								type = "uninet";
							} else if (netType.contains("3gnet")) {
								type = "3gnet";
							} else if (netType.contains("ctnet")) {
								type = "ctnet";
							} else {
								type = "other";
							}
						}
					} else if (info.getType() == 1) {
						status = NetworkStatus.WIFI;
						// Cleared so the "wap" checks in isProxy and getProxyType cannot match on
						// Wi-Fi.
						type = "";
					}
				} else {
					// Type keeps its previous value when disconnected.
					status = NetworkStatus.NO;
				}
			}

			if (oldStatus != status) {
				notifyStatusChange(status);
			}
		} catch (Exception e) {
			TBSdkLog.e(TAG, "checkNetworkStatus failed", e);
		}
	}

	/**
	 * The status argument is captured when queued, so the listener gets the value that triggered
	 * it even if status changes before the task runs.
	 */
	private static void notifyStatusChange(final NetworkStatus status) {
		DelayTaskMgr.sendTask(new Task(new Runnable() {
			@Override
			public void run() {
				if (NetworkSdkSetting.getNetworkStatusListener() != null) {
					NetworkSdkSetting.getNetworkStatusListener()
							.onNetworkStatusChange(status);
				}
			}
		}));
	}

	public static HttpHost getHttpsProxyInfo() {
		HttpHost proxy = null;
		if (context == null) {
			return proxy;
		}
		// Below API 11 the android.net.Proxy defaults are used, and only for an available mobile
		// network; from 11 up the https.proxyHost and https.proxyPort system properties are read,
		// and a missing or non-numeric port gives null.
		if (Build.VERSION.SDK_INT < 11) {
			String host = null;
			int port = 0;

			NetworkInfo info = null;
			try {
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				info = cm.getActiveNetworkInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ((info != null) && info.isAvailable()
					&& info.getType() == ConnectivityManager.TYPE_MOBILE) {
				host = android.net.Proxy.getDefaultHost();
				port = android.net.Proxy.getDefaultPort();
			} else {
				return proxy;
			}
			if (host != null) {
				proxy = new HttpHost(host, port);
			} else {
				return null;
			}
		} else {
			String host = System.getProperty("https.proxyHost");
			String port = System.getProperty("https.proxyPort");
			if (!TextUtils.isEmpty(host)) {
				try {
					int p = Integer.parseInt(port);
					proxy = new HttpHost(host, p);
				} catch (NumberFormatException e) {
					return null;
				}
			} else {
				return null;
			}
		}

		return proxy;
	}

	public static HttpHost getWifiProxy() {
		HttpHost proxy = null;
		// Null unless the cached status is WIFI; the port is parsed before the host is checked, so
		// a missing port also gives null.
		if (status == NetworkStatus.WIFI) {
			if (Build.VERSION.SDK_INT < 11) {
				String host = null;
				int port = 0;
				host = android.net.Proxy.getDefaultHost();
				port = android.net.Proxy.getDefaultPort();
				if (host != null) {
					proxy = new HttpHost(host, port);
				} else {
					return proxy;
				}
			} else {
				try {
					String port = System.getProperty("http.proxyPort");
					int p = Integer.parseInt(port);
					String host = System.getProperty("http.proxyHost");
					if (!StringUtils.isEmpty(host)) {
						proxy = new HttpHost(host, p);
					} else {
						return proxy;
					}
				} catch (NumberFormatException e) {
					return proxy;
				}
			}
		}

		return proxy;
	}

	public static String getWifiBSSID() {
		if (status == NetworkStatus.WIFI) {
			// Relies on the context stored by startListener.
			WifiManager wm = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (wm != null) {
				WifiInfo wifiInfo = wm.getConnectionInfo();
				if (wifiInfo != null) {
					return wifiInfo.getBSSID();
				}
			}

		}
		return null;
	}

	public static String getWifiSSID() {
		if (status == NetworkStatus.WIFI) {
			WifiManager wm = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (wm != null) {
				WifiInfo wifiInfo = wm.getConnectionInfo();
				if (wifiInfo != null) {
					return wifiInfo.getSSID();
				}
			}

		}
		return null;
	}

	public static String getNetworkDetail() {
		String rest = null;
		try {
			// Example: " Network detail:  status=WIFI type= BSSID=... SSID=..."; any exception
			// makes the method return null.
			StringBuilder sb = new StringBuilder(" Network detail: ");
			sb.append(" status=").append(getStatus()).append(" type=")
					.append(getNetType());
			if (status == NetworkStatus.WIFI) {
				sb.append(" BSSID=").append(getWifiBSSID());
				sb.append(" SSID=").append(getWifiSSID());
			}
			if (isProxy()) {
				sb.append(" proxy=").append(getProxyType());
				// Host and port come only from the Wi-Fi proxy, so a mobile proxy adds just its
				// type.
				HttpHost proxy = getWifiProxy();
				if (proxy != null) {
					sb.append(" proxyHost=").append(proxy.getHostName());
					sb.append(" proxyPort=").append(proxy.getPort());
				}
			}
			rest = sb.toString();

		} catch (Exception e) {

		}
		return rest;
	}

	public static enum NetworkStatus {
		NONE, NO, GPRS, CDMA, EDGE, G3, G4, WIFI;

		public boolean is2G() {
			return (this == GPRS) || (this == CDMA) || (this == EDGE);
		}

		public boolean isMobile() {
			return this.is2G() || (this == G3) || (this == G4);
		}

		public String getType() {
			// Non-mobile values return the enum name, such as "WIFI" or "NONE".
			return this.is2G() ? "2G" : this == G3 ? "3G" : this == G4 ? "4G"
					: this.toString();
		}
	}
}
