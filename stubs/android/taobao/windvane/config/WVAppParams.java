// Stand-in for the hybrid web container's (WindVane) app parameters given at start.
package android.taobao.windvane.config;

public class WVAppParams {
    public String imei;
    public String imsi;
    public String deviceId;
    public String appKey;
    public String appSecret;
    public String ttid;
    public String appTag;
    public String appVersion;
}
