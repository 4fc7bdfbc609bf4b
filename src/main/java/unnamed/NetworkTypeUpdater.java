/*
 * Listener registered by AppInitializer; on each network change it writes a connection class into
 * AppConfig.revision. Wi-Fi is checked first and sets 0, a mobile connection is classed by its
 * subtype name, and no usable connection sets -1.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.cun.config.AppConfig;

final class NetworkTypeUpdater implements NetworkMonitor.NetworkListener {

    final Context context;

    NetworkTypeUpdater(Context context) {
        this.context = context;
    }

    @Override
    public void onNetworkChanged() {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        NetworkInfo netInfoWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        @SuppressWarnings("deprecation")
        NetworkInfo netInfoMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi takes priority when both Wi-Fi and mobile are connected.
        if (netInfoWifi != null && netInfoWifi.isConnected() && netInfoWifi.isAvailable()) {
            AppConfig.revision = 0;
        } else if (netInfoMobile != null && netInfoMobile.isConnected() && netInfoMobile.isAvailable()) {
            String info = netInfoMobile.getSubtypeName();
            // For example, a subtype of HSPA or any name starting with EVDO gives 1, LTE gives 4,
            // and any other name, such as EDGE, gives 2.
            if ("TD-HSDPA".equals(info) || "HSPA".equals(info) || info.startsWith("EVDO")) {
                AppConfig.revision = 1;
            } else if ("LTE".equals(info)) {
                AppConfig.revision = 4;
            } else {
                AppConfig.revision = 2;
            }
        } else {
            AppConfig.revision = -1;
        }
    }
}
