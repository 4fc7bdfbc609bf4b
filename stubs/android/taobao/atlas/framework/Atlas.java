// Stand-in for the bundle framework (Atlas): the app is built as one piece, so no bundle is
// installed, and components are the app's own classes.
package android.taobao.atlas.framework;

import android.taobao.atlas.runtime.BundleLifecycleHandler;
import android.taobao.atlas.runtime.RuntimeVariables;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Atlas {

    private static final Atlas INSTANCE = new Atlas();
    private final List<BundleLifecycleHandler> listeners = new CopyOnWriteArrayList<BundleLifecycleHandler>();

    public static Atlas getInstance() {
        return INSTANCE;
    }

    /** The installed bundle of that location: none is. */
    public BundleImpl getBundle(String location) {
        return null;
    }

    public void addBundleListener(BundleLifecycleHandler listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBundleListener(BundleLifecycleHandler listener) {
        listeners.remove(listener);
    }

    public Class<?> getComponentClass(String className) throws ClassNotFoundException {
        return Class.forName(className, true, RuntimeVariables.delegateClassLoader);
    }
}
