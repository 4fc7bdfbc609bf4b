/*
 * Returns a new WebappBundle for the name "webapp" and null for any other name.
 */
package unnamed;

public class WebAppBundleFactory implements BundleFactory {
    @Override
    public BundleLifecycle createBundle(String name, BundleManager manager) {
        if("webapp".equals(name)) {
            return new WebappBundle(manager);
        } else {
            return null;
        }
    }
}
