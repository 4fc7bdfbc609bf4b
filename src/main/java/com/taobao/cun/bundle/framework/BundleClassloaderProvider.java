/*
 * Maps a bundle name to the class loader that should load that bundle's classes.
 */
package com.taobao.cun.bundle.framework;

public interface BundleClassloaderProvider {

	public ClassLoader getClassLoader(String bundleName);

}
