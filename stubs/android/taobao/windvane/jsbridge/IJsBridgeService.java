// Stand-in for the hybrid web container's (WindVane) plugin lookup hook: gives the class of a
// plugin name that nothing registered.
package android.taobao.windvane.jsbridge;

public interface IJsBridgeService {
    Class<? extends WVApiPlugin> getBridgeClass(String name);
}
