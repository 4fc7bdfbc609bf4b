package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network the device is connected through.
 */
public class NetworkUtils {

    /**
     * The type name of the active network ("WIFI", "MOBILE", ...), or null when there is none.
     */
    public static String getNetworkTypeName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null ? info.getTypeName() : null;
    }
}
