package unnamed;

import android.os.Bundle;

import com.taobao.cun.bundle.basic.BasicBundleActivator;
import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class PersonalCenterBundle extends BundleProxy {

	/**
	 * This is null before init and after release. Callers in this package dereference getInstance
	 * without a check.
	 */
	private static PersonalCenterBundle instance = null;

	PersonalCenterBundle(BasicBundleActivator activator) {
		super(activator);
	}

	/**
	 * Initializes the singleton instance and registers the profile tab.
	 *
	 * @param activator
	 *            the activator this bundle is bound to
	 */
	public static void init(BasicBundleActivator activator) {
		instance = new PersonalCenterBundle(activator);
		instance.registerProfileTab();
	}

	/**
	 * Clears this bundle's singleton instance.
	 */
	public static void release() {
		instance = null;
	}

	/**
	 * Returns the singleton instance. May return null if {@link #init} has
	 * never been called.
	 */
	public static PersonalCenterBundle getInstance() {
		return instance;
	}

	/**
	 * Tab position 3 is the one RedPacketNotifier asks for through getTabIntent(context, 3). The
	 * spm-cnt argument carries the page tracking id.
	 */
	private void registerProfileTab() {
		HomeNavigator navigator = this.getService(HomeNavigator.class);
		Bundle args = new Bundle();
		args.putString("spm-cnt", SpmUtils.buildPageSpm("7857232"));
		navigator.addTab(3, "personal_center",
				AppResources6.StringRes.profile_tab_title,
				AppResources6.DrawableRes.profile_tab_icon,
				MyInformationFragment.class, false, args);
	}
}
