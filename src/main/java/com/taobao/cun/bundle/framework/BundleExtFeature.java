package com.taobao.cun.bundle.framework;

public abstract class BundleExtFeature<I,O> {

	/**
	 * BundleManager matches features reflectively on this method's parameter and return types.
	 */
	public abstract O provide(I input);
	
}
