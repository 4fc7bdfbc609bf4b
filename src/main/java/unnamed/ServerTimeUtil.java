/*
 * Adds the SDK time offset, scaled from seconds to milliseconds, to the device clock.
 */
package unnamed;

import mtopsdk.mtop.global.SDKUtils;

public class ServerTimeUtil {
    /**
     * 获取当前服务器时间(毫秒)
     */
    public static long currentServerTimeMillis() {
        return System.currentTimeMillis() + (SDKUtils.getTimeOffset() * 1000L);
    }
}
