/*
 * Carries build and device fields. buildSuffix gives an empty string for the online channel with
 * UT enabled. With channel beta and utDisabled it gives -beta-disableUt, and a null channel
 * appends -null.
 */
package unnamed;

public class BuildInfo {
    public String appName;
    public String appVersion;

    public boolean utDisabled;

    public String channel; //String型的channel
    public String imei;
    public String utdid;

    public String ttid;
    public String packageName;
    public int versionCode;

    public String deviceId;

    public String buildSuffix() {
        StringBuilder suffix = new StringBuilder();
        if (!"online".equals(channel)) {
            suffix.append("-").append(channel);
        }
        if (utDisabled) {
            suffix.append("-disableUt");
        }
        return suffix.toString();
    }
}
