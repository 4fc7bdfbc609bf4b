// Stand-in for the bundle framework's (Atlas) run-time values: the app and the class loader that
// loads bundle classes; with no bundles that is the app's own class loader.
package android.taobao.atlas.runtime;

import android.app.Application;

public class RuntimeVariables {
    public static Application androidApplication;
    public static ClassLoader delegateClassLoader = RuntimeVariables.class.getClassLoader();
}
