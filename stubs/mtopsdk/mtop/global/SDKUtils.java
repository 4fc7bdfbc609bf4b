/*
 * Stand-in for the API gateway client's SDKUtils (outside SDK, not available): the server time as
 * the client knows it, and registered settings. The server stand-in's clock is this machine's, so
 * the offset stays 0 until a run sets it.
 */
package mtopsdk.mtop.global;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SDKUtils {

    private static volatile long timeOffsetSeconds;
    private static final Map<String, String> properties = new ConcurrentHashMap<String, String>();

    /** Server time less local time, in seconds. */
    public static long getTimeOffset() {
        return timeOffsetSeconds;
    }

    public static void setTimeOffset(long seconds) {
        timeOffsetSeconds = seconds;
    }

    /** The server's time now, in milliseconds. */
    public static long getCorrectionTimeMillis() {
        return System.currentTimeMillis() + timeOffsetSeconds * 1000L;
    }

    public static void registerTtid(String ttid) {
        SDKConfig.getInstance().setGlobalTtid(ttid);
    }

    public static void registerMtopSdkProperty(String key, String value) {
        if (key != null && value != null) {
            properties.put(key, value);
        }
    }
}
