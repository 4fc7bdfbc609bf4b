/*
 * Config for auth-list calls; its eventKey appends "_getAuthList" to eventName and ignores
 * methodName.
 */
package unnamed;

public class AuthListConfig extends ApiConfig {
    @Override
    public String channelKey() {
        return appKey + "_" + host;
    }

    @Override
    public String eventKey() {
        return eventName + "_getAuthList";
    }
}
