/*
 * Creates a bundle of the given type, handing it the manager that owns it.
 */
package unnamed;

public interface BundleFactory {
    BundleLifecycle createBundle(String type, BundleManager manager);
}
