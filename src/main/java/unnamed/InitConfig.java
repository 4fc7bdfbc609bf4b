/*
 * Config for session init; eventKey appends "_init" to eventName, so "login" gives "login_init".
 */
package unnamed;

public class InitConfig extends ApiConfig {
    @Override
    public String channelKey() {
        return appKey + "_" + host;
    }

    @Override
    public String eventKey() {
        return eventName + "_init";
    }
}
