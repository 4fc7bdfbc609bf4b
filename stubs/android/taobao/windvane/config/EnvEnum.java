// Stand-in for the hybrid web container's (WindVane) server environments.
package android.taobao.windvane.config;

public enum EnvEnum {
    ONLINE, PRE, DAILY
}
