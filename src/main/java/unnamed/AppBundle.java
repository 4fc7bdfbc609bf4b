/*
 * Holds one process-wide AppBundle built around an activator: init replaces the stored instance,
 * release clears it, and getInstance returns null before init or after release.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class AppBundle extends BundleProxy {
	private static AppBundle instance;
	
	protected AppBundle(BasicBundleActivator activator) {
		super(activator);
	}
	
	public static void init(BasicBundleActivator activator) {
		instance = new AppBundle(activator);
	}
	
	public static void release() {
		instance = null;
	}
	
	public static AppBundle getInstance() {
		return instance;
	}
}
