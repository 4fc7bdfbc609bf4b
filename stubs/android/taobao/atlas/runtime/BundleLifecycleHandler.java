// Stand-in for the bundle framework's (Atlas) bundle listener base. No bundle is ever installed
// in this app, so no bundle event is ever sent to it.
package android.taobao.atlas.runtime;

public abstract class BundleLifecycleHandler {
}
