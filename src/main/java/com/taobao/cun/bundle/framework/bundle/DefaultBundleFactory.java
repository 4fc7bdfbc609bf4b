/*
 * Factory that defers to an optional delegate and falls back to a new BasicBundle when the
 * delegate is absent or returns null, so createBundle never returns null.
 */
package com.taobao.cun.bundle.framework.bundle;

import com.taobao.cun.bundle.framework.Bundle;
import com.taobao.cun.bundle.framework.BundleFactory;
import com.taobao.cun.bundle.framework.BundleManager;

public class DefaultBundleFactory implements BundleFactory {

	private final BundleFactory delegate;

	public DefaultBundleFactory(BundleFactory delegate){
		this.delegate = delegate;
	}

	@Override
	public Bundle createBundle(String bundleName, BundleManager bundleManager) {
		if(delegate != null){
			Bundle bundle = delegate.createBundle(bundleName, bundleManager);
			if(bundle != null)
				return bundle;
		}

		return new BasicBundle();
	}
}
