/*
 * Base for a bundle's entry object, which is created by class name; the constructor registers the
 * subclass's class loader with BundleClassLoaderManager.
 */
package com.taobao.cun.bundle.framework;

import java.util.Map;

public abstract class BundleActivator {

	public BundleActivator(){
		BundleClassLoaderManager.register(getClass().getClassLoader());
	}

	public abstract void initialize2(Map<String,Object> params);

	public abstract void onResume();

	public abstract void onPause();
}
