// Stand-in for the hybrid web container's (WindVane) offline package settings; the stand-in
// installs no offline packages, so there is nothing to set.
package android.taobao.windvane.packageapp;

public class WVPackageAppConfig {
}
