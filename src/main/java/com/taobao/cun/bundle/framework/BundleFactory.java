/*
 * Creates the Bundle object for a given bundle name, with access to the manager that will hold it.
 */
package com.taobao.cun.bundle.framework;

public interface BundleFactory {

	public Bundle createBundle(String bundleName,BundleManager bundleManager);

}
