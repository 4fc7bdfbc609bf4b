/*
 * Stand-in for the API gateway client's LocalConfig (outside SDK, not available): the app's local
 * transport switches. The server stand-in is called in process, so neither changes how a request
 * travels here.
 */
package mtopsdk.common.util;

public class LocalConfig {

    private static final LocalConfig INSTANCE = new LocalConfig();

    public volatile boolean enableSpdy = true;
    public volatile boolean enableSsl = true;

    public static LocalConfig getInstance() {
        return INSTANCE;
    }
}
