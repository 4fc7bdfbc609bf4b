package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

/**
 * init must run before AtmContext.getInstance or SessionControllerImpl.init, because both
 * dereference getInstance directly.
 */
public class BundleServiceHolder extends BundleProxy {

    /**
     * This variable holds the singleton of current type
     */
    private static BundleServiceHolder instance;

    /**
     * This is a variant of {@code BundleProxy}, created through
     * {@link #init(BasicBundleActivator)}
     * 
     * @param activator A valid instance of {@code BasicBundleActivator}
     */
    BundleServiceHolder(BasicBundleActivator activator) {
        super(activator);
    }

    /**
     * Create a singleton instance of this class with a valid activator
     * 
     * @param activator Should not be null
     */
    public static void init(BasicBundleActivator activator) {
        // Calling this again replaces the previous instance.
        instance = new BundleServiceHolder(activator);
    }

    /**
     * Destroy the current singleton holder instance
     */
    public static void release() {
        // After this, getInstance returns null until init runs again.
        instance = null;
    }

    /**
     * Obtain the singleton
     * 
     * @return null if init has not been called, otherwise the instance is
     *         non-null
     */
    public static BundleServiceHolder getInstance() {
        return instance;
    }

}
