/*
 * Looks up the active network through ConnectivityManager afresh on each call and reports it as a
 * raw type name, as a mobile-or-not flag, or as a coarse class. A missing ConnectivityManager is
 * treated the same as having no active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The network the device is connected through.
 */
public class NetworkUtils {

    /**
     * The type name of the active network ("WIFI", "MOBILE", ...), or null when there is none.
     */
    public static String getNetworkTypeName(Context context) {
        // Same lookup as activeNetwork, done inline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null ? info.getTypeName() : null;
    }

    /** Whether the active network is a mobile one. */
    public static boolean isMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Unlike getNetworkClass, this does not check isConnected, so a mobile network that is
        // still connecting counts as mobile.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * The class of the active network: "wifi", "2g", "3g", "4g", "mobile" (another mobile type)
     * or "none".
     */
    public static String getNetworkClass(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected also reads "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type that is not TYPE_MOBILE reads "wifi", including ethernet or
        // bluetooth.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "wifi";
        }
        // Mobile subtypes are grouped by generation, so HSPA reads "3g" and LTE reads "4g". Any
        // subtype not listed here, including an unknown one, falls through to "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            default:
                return "mobile";
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
