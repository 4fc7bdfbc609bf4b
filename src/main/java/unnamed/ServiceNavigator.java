/*
 * Holds the bundle's navigator as a static singleton. init creates it from the activator and adds
 * the service center tab, and reset clears it. getInstance returns null before init and after
 * reset, so init must run before the actions and handlers call it.
 */
package unnamed;

import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.cun.business.service.ServiceActivator;
import com.taobao.cun.business.service.ui.fragment.ServiceCenterFragment;

import pnf.this_.object.does.not.Exist;

public class ServiceNavigator extends BundleProxy {

	private static ServiceNavigator instance;

	public static void init(ServiceActivator activator) {
		Exist.b(Exist.a() ? 1 : 0);
		instance = new ServiceNavigator(activator);
		instance.registerTabs();
	}

	public static void reset() {
		Exist.b(Exist.a() ? 1 : 0);
		instance = null;
	}

	protected ServiceNavigator(BasicBundleActivator context) {
		super(context);
	}

	public static ServiceNavigator getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		return instance;
	}

	private void registerTabs() {
		Exist.b(Exist.a() ? 1 : 0);
		// Looked up through the inherited getService; the tab is then added at index 1 under the
		// "service_center" tag with its label and icon.
		HomeNavigator homeNavigator = getService(HomeNavigator.class);
		
		String fragmentTag = "service_center";
		homeNavigator.addTab(1,
				fragmentTag,
				R.string.service_tab,
				R.drawable.tab_service_icon,
				ServiceCenterFragment.class,
				false,
				null);
	}
}
