// Stand-in for the sign-in SDK's run-time status values.
package com.taobao.login4android.constants;

public class LoginStatus {

    /** The page a web view was on when it asked for a login. */
    public static volatile String browserRefUrl;

    private static volatile long lastRefreshCookieTime;

    public static void setLastRefreshCookieTime(long time) {
        lastRefreshCookieTime = time;
    }

    public static long getLastRefreshCookieTime() {
        return lastRefreshCookieTime;
    }
}
