/*
 * Holds the bundle as a static singleton: init creates it, release clears it, and getInstance
 * returns null outside that span, so callers such as queued commands need init first.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class VillageManagerBundle extends BundleProxy {

    private static VillageManagerBundle instance;

    public VillageManagerBundle(BasicBundleActivator proxy){
        super(proxy);
    }

    public static void init(BasicBundleActivator activator){
        instance = new VillageManagerBundle(activator);
    }

    public static void release(){
        instance = null;
    }

    /**
     * 获得实例
     */
    public static  VillageManagerBundle getInstance(){
        return instance;
    }
}
