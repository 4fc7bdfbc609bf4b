// Stand-in for the bundle framework's (Atlas) installed bundle: its location and class loader.
package android.taobao.atlas.framework;

public class BundleImpl {

    private final String location;
    private final ClassLoader classLoader;

    public BundleImpl(String location, ClassLoader classLoader) {
        this.location = location;
        this.classLoader = classLoader;
    }

    public String getLocation() {
        return location;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
