/*
 * Registers and reports the amdc monitor point under the networkPrefer module. register lists
 * eight dimension names, from errorCode to ttid, and passes them to AppMonitor.a with no measure
 * set. commit sends one map of dimension values with no measures.
 */
package anet.channel.appmonitor;

import anet.channel.util.ALog;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

import java.util.Map;

public class AmdcMonitor {

    private static final String NET_STATS_MONITOR_POINT = "amdc";
    private static final String NET_STATS_MODULE = "networkPrefer";

    public static void register() {
        DimensionSet dimensionSet = DimensionSet.a();
        dimensionSet.a("errorCode");
        dimensionSet.a("errorMsg");
        dimensionSet.a("host");
        dimensionSet.a("url");
        dimensionSet.a("retryTimes");
        dimensionSet.a("netType");
        dimensionSet.a("proxyType");
        dimensionSet.a("ttid");

        AppMonitor.a(NET_STATS_MODULE, NET_STATS_MONITOR_POINT, null, dimensionSet);
    }

    public static void commit(Map<String, String> dimension) {
        try {
            // Null or empty maps are dropped. Any error while sending is logged and not thrown to
            // the caller, so reporting cannot break the calling path.
            if (dimension != null && !dimension.isEmpty()) {
                DimensionValueSet dimensionValueSet = DimensionValueSet.a();
                dimensionValueSet.a(dimension);
                AppMonitor.d.a(NET_STATS_MODULE, NET_STATS_MONITOR_POINT, dimensionValueSet, null);
            }
        } catch (Throwable e) {
            ALog.e("commit amdc appmonitor error", null, e);
        }
    }
}
