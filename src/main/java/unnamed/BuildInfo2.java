/*
 * Holds build metadata as public static, non-final strings, plus a nested SdkVersion with four
 * numeric version parts and the strings built from them.
 */
package unnamed;

public class BuildInfo2 {
    public static String buildNumber = "151211113324";
    public static String channel = "ucrelease";
    public static String variant = "";
    public static String buildType = "";
    public static String flavor = "";
    public static String cpuArch = "armv7-a";
    public static String buildCode = "164";
    public static String productName = "u3sdk_taobao";

    public BuildInfo2() {
    }

    public static class SdkVersion {
        public static int versionMajor = 1;
        public static int versionMinor = 9;
        public static int versionPatch = 15;
        public static int versionBuild = 1;
        public static String versionString;
        public static String versionName;
        public static int versionCode;

        public SdkVersion() {
        }

        static {
            versionString = versionMajor + "." + versionMinor + "." + versionPatch + "." + versionBuild;
            // versionName and versionCode are set directly and are not built from the parts.
            versionName = "1.9.10.0";
            versionCode = 6;
        }
    }
}
