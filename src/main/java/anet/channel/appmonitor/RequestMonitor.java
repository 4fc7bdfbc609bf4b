/*
 * Collects one network request's dimensions and its timing and size measures, and reports them
 * once to the network point of the networkPrefer module. register declares thirteen dimension
 * names and nine measure names, and commit fills the same names from this object's fields. The
 * constructor derives host, ip, port, proxy flag, protocol type, SSL flag and network type up
 * front. The public fields hold the remaining values and are read when commit runs.
 */
package anet.channel.appmonitor;

import anet.channel.entity.ConnType;
import anet.channel.util.ALog;
import anet.channel.util.NetworkStatusHelper;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求性能
 *
 */
public class RequestMonitor extends BaseMonitor {
    /**
     * 协议自定义的统计指标--维度(dimension)
     *
     */
    public String proxyType = "none";

    /**
     * Dimension values are strings; checkString reports a null one as none.
     */
    public String isDNS = "0";
    public String isDemote = "false";
    public String isCreateConn = "false";
    public String netType = "none";
    /**
     * Has no default, so it is reported as none unless it is set.
     */
    public String retryTimes;
    /**
     * 协议自定义的统计指标--度量(measure)
     *
     */
    public long firstDataTime = 0;

    /**
     * Measures start at 0, and that is what gets reported for any measure not set before commit.
     */
    public long sendDataTime = 0;
    public long sendDataSize = 0;

    public long recDataTime = 0;
    public long recDataSize = 0;
    public long serverRT = 0;
    public long sendBeforeTime = 0;
    public long oneWayTime = 0;
    public long tcpLinkDate = 0;

    /**
     * Name of the ConnType constant given to the constructor.
     */
    public String protocolType;
    public boolean isProxy;
    private String host;
    private String ip;
    private int port;
    private String isSSL;

    /**
     * Set by the first commit, so any later call does nothing.
     */
    private boolean isCommitted = false;
    private boolean isUTCommitted = false;

    private static final String NET_STATS_MONITOR_POINT = "network";

    /**
     * Any exception here is printed and swallowed, and the fields set so far are kept. For
     * example, a null url throws before isSSL is set, so isSSL is reported as none and netType
     * stays none.
     */
    public RequestMonitor(String url, String host, String ip, int port, boolean isProxy, ConnType connType) {
        try {
            this.host = host;
            this.ip = ip;
            this.port = port;
            this.isProxy = isProxy;
            this.protocolType = connType.name();
            // A url that starts with https gives 1, and any other url gives 0.
            isSSL = url.startsWith("https") ? "1" : "0";

            netType = NetworkStatusHelper.getStatus().getType();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onSucc() {

    }

    public void onFail() {

    }

    public static void register() {
        DimensionSet dimensionSet = DimensionSet.a();
        dimensionSet.a("host");
        dimensionSet.a("ip");
        dimensionSet.a("port");
        dimensionSet.a("isSSL");
        dimensionSet.a("isProxy");
        dimensionSet.a("proxyType");
        dimensionSet.a("isDNS");
        dimensionSet.a("protocolType");
        dimensionSet.a("retryTimes");
        dimensionSet.a("isDemote");
        dimensionSet.a("isCreateConn");
        dimensionSet.a("netType");
        // bizId is registered here but committed as the constant 0.
        dimensionSet.a("bizId");

        MeasureSet measureSet = MeasureSet.a();
        measureSet.a("firstDataTime");
        measureSet.a("sendDataTime");
        measureSet.a("sendDataSize");
        measureSet.a("recDataTime");
        measureSet.a("recDataSize");
        measureSet.a("serverRT");
        measureSet.a("sendBeforeTime");
        // oneWayTime is the only measure declared through a Measure object with explicit numeric
        // arguments; the others use the name alone.
        measureSet.a(new Measure("oneWayTime", 0d, 0d, 60000d));
        measureSet.a("tcpLinkDate");
        AppMonitor.a(NET_STATS_MODULE, NET_STATS_MONITOR_POINT, measureSet, dimensionSet);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void commit() {
        // The flag is set before the try, so an instance whose report fails is not sent again.
        if (!isCommitted) {
            isCommitted = true;
            try {
                DimensionValueSet dimensionValueSet = DimensionValueSet.a();
                Map<String, String> dimMap = new HashMap<String, String>();
                dimMap.put("host", checkString(host));
                dimMap.put("ip", checkString(ip));
                // port and isProxy are primitives, so they go through String.valueOf instead of
                // checkString.
                dimMap.put("port", String.valueOf(port));
                dimMap.put("isSSL", checkString(isSSL));
                dimMap.put("isProxy", String.valueOf(isProxy));
                dimMap.put("proxyType", checkString(proxyType));
                dimMap.put("isDNS", checkString(isDNS));
                dimMap.put("protocolType", checkString(protocolType));
                dimMap.put("retryTimes", checkString(retryTimes));
                dimMap.put("isDemote", checkString(isDemote));
                dimMap.put("isCreateConn", checkString(isCreateConn));
                dimMap.put("netType", checkString(netType));
                dimMap.put("bizId", "0");
                dimensionValueSet.a(dimMap);

                MeasureValueSet measureValueSet = MeasureValueSet.a();
                measureValueSet.a("firstDataTime", firstDataTime);
                measureValueSet.a("sendDataTime", sendDataTime);
                measureValueSet.a("sendDataSize", sendDataSize);
                measureValueSet.a("recDataTime", recDataTime);
                measureValueSet.a("recDataSize", recDataSize);
                measureValueSet.a("serverRT", serverRT);
                measureValueSet.a("sendBeforeTime", sendBeforeTime);
                measureValueSet.a("oneWayTime", oneWayTime);
                measureValueSet.a("tcpLinkDate", tcpLinkDate);
                AppMonitor.d.a(NET_STATS_MODULE, NET_STATS_MONITOR_POINT, dimensionValueSet, measureValueSet);
                // The measure summary string is built only when debug logging is enabled.
                if (ALog.isPrintLog(ALog.Level.D)) {
                    String monitorLogMeasure = "firstDataTime," + firstDataTime + ",sendDataTime," + sendDataTime + ",sendDataSize," + sendDataSize + ",recDataTime," + recDataTime + ",recDataSize," + recDataSize + ",serverRT," + serverRT + ",sendBeforeTime," + sendBeforeTime + ",oneWayTime," + oneWayTime + ",tcpLinkDate," + tcpLinkDate;
                    ALog.d("network Appmonitor Dimensions:" + dimMap.toString() + " Measures:" + monitorLogMeasure, null);
                }
            } catch (Throwable throwable) {
                // Errors are logged at debug level and not rethrown.
                ALog.d(throwable.toString(), null);
            }
        }

    }

}
