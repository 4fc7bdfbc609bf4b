package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

/**
 * Process-wide holder. getInstance returns null before init and after release, so callers depend
 * on init.
 */
public class CartManager extends BundleProxy {

    private static CartManager instance;

    public static void init(BasicBundleActivator parent) {
        instance = new CartManager(parent);
    }

    public static void release() {
        instance = null;
    }

    public static CartManager getInstance() {
        return instance;
    }

    public CartManager(BasicBundleActivator parent) {
        super(parent);
    }
}
