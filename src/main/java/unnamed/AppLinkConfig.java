/*
 * Switch configuration that LoginCallback2 publishes as AppLinkManager.switchConfig, read by the
 * flows, tracking and URL building.
 */
package unnamed;

public class AppLinkConfig {
    public boolean active;
    public String appKey;
    public boolean enabled;
    public String pageUrl;
    public String sessionId;
    public String shopId;
    public String trackingId;
    public String trackingType;
    public long expiresInSeconds = 0;
    public boolean loggedIn = false;
    public boolean safeFlag = false;
    public int flags = 0;
}
