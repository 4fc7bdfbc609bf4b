// Stand-in for the maker's server-environment switcher (outside code, not available): the app
// always talks to the online environment (0); the test and pre-release ones are not offered.
package android.taobao.mulitenv;

public class EnvironmentSwitcher {
    public static final int ONLINE = 0;

    public static int getEnvironment() {
        return ONLINE;
    }
}
