/*
 * Holds one static DetailBundle built from the bundle activator; getInstance returns null before
 * init and after release.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class DetailBundle extends BundleProxy {
  private static DetailBundle instance;

  public static void init(BasicBundleActivator bundleActivator) {
    instance = new DetailBundle(bundleActivator);
  }

  public static void release() {
    instance = null;
  }

  public static DetailBundle getInstance() {
    return instance;
  }

  protected DetailBundle(BasicBundleActivator bundleActivator) {
    super(bundleActivator);
  }

}
