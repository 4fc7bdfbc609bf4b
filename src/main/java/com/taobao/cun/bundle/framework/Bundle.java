/*
 * Contract for a pluggable bundle: it is started with a context and string parameters, can be
 * paused and resumed, and is asked for named features.
 */
package com.taobao.cun.bundle.framework;

import java.util.Map;

public interface Bundle {

	boolean start(BundleContext context, Map<String,String> bundleInfo) throws BundleFrameworkException;

	void pause();

	void resume();
	
	BundleExtFeature<?,?> getFeature(String featureName);
}
