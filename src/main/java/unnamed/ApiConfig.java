/*
 * Holds one parsed bridge call's settings and derives string keys from them: apiName "a" and
 * methodName "m" give qualifiedName "a.m", and eventName "e" gives eventKey "m_e".
 */
package unnamed;

public class ApiConfig {
    public String apiName;
    public String methodName;
    public String methodParam;
    public String eventName;
    public String sellerNick;
    public String url;
    public String host;
    public String activityId;
    public String appKey;
    public Boolean isAsync;

    public String qualifiedName() {
        return apiName + "." + methodName;
    }

    public String channelKey() {
        return appKey + "_" + host;
    }

    public String eventKey() {
        return methodName + "_" + eventName;
    }
}
