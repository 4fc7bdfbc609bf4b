/*
 * Static holder for the app's ServiceBundle. It is null until init runs and after reset, and init
 * replaces any earlier instance; AppUpdateChecker uses it to look up HomeNavigator.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class ServiceBundle extends BundleProxy {

	private static ServiceBundle instance;

	private ServiceBundle(BasicBundleActivator activator) {
		super(activator);
	}

	public static ServiceBundle getInstance() {
		return instance;
	}

	public static void init(BasicBundleActivator activator) {
		instance = new ServiceBundle(activator);
	}

	public static void reset() {
		instance = null;
	}

}
