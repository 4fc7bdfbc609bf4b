/*
 * Process-wide holder for one BundleProxy subclass together with its DetailCache. get returns null
 * until init runs and again after release. Callers such as the purchase callbacks dereference it
 * directly.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class BundleHub extends BundleProxy {

    private static BundleHub instance;

    private final DetailCache bus;

    BundleHub(BasicBundleActivator activator) {
        super(activator);
        bus = new DetailCache();

    }

    /**
     * 模块初始化
     * 
     * @param activator 启动器
     * @see BasicBundleActivator
     */
    public static void init(BasicBundleActivator activator) {
        // Each call replaces the previous instance, and that replaces its DetailCache too.
        instance = new BundleHub(activator);
    }

    /**
     * 释放
     */
    public static void release() {
        instance = null;
    }

    /**
     * 获取单例
     * 
     * @return 服务单例
     */
    public static BundleHub get() {
        return instance;
    }

    public DetailCache getBus() {
        return bus;
    }

}
