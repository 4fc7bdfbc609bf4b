/*
 * Asks an optional delegate factory for a bundle lifecycle, and falls back to a plain BundleHolder
 * over the same manager when there is no delegate or the delegate returns null.
 */
package unnamed;

public class BundleFactoryChain implements BundleFactory {
    private final BundleFactory delegate;

    public BundleFactoryChain(BundleFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public BundleLifecycle createBundle(String compcls, BundleManager hub) {
        BundleLifecycle bundle = null;
        if (delegate != null) {
            bundle = delegate.createBundle(compcls, hub);
            if (bundle != null) {
                return bundle;
            }
        }
        return new BundleHolder(hub);
    }
}
