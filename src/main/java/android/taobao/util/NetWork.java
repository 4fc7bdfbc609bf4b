package android.taobao.util;

import android.content.Context;

import com.taobao.tao.util.NetWorkUtils;

/**
 * Network state, as the scanner asks for it.
 */
public class NetWork {

    /** True when an active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtils.isNetworkAvailable(context);
    }
}
