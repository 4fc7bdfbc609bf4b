/*
 * Base for monitors that report under the networkPrefer module; checkString turns null into none,
 * so the strings it returns are never null.
 */
package anet.channel.appmonitor;

public abstract class BaseMonitor {
    /**
     * 协议自定义的统计模块关键字
     */
    public static final String NET_STATS_MODULE = "networkPrefer";


    public static final String ALARM_POLICY = "policy";

    public String checkString(String str) {
        return (str == null) ? "none" : str;
    }

    public abstract void commit();
}
