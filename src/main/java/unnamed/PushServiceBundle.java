/*
 * Holds one static PushServiceBundle built from the bundle activator. getInstance returns null
 * before init and after reset, and init replaces any earlier instance.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

public class PushServiceBundle extends BundleProxy {

	private static PushServiceBundle instance;

	PushServiceBundle(BasicBundleActivator activator) {
		super(activator);
	}

	public static PushServiceBundle getInstance() {
		return instance;
	}

	public static void init(BasicBundleActivator activator) {
		instance = new PushServiceBundle(activator);
	}

	public static void reset() {
		instance = null;
	}

}
