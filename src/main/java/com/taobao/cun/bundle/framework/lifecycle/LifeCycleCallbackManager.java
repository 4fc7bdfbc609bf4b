/*
 * Keeps a plain, unsynchronized list of lifecycle callbacks in insertion order; null arguments are
 * ignored, and priority is not consulted here.
 */
package com.taobao.cun.bundle.framework.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifeCycleCallbackManager {

	public List<BundleLifeCycleCallback> callbacks;
	
	public LifeCycleCallbackManager() {
		this.callbacks = new ArrayList<BundleLifeCycleCallback>();
	}
	
	public void addCallback(BundleLifeCycleCallback callback) {
		if (callback != null) {
			// Duplicates are allowed, so the same callback can be added twice.
			callbacks.add(callback);
		}
	}
	
	public void removeCallback(BundleLifeCycleCallback callback) {
		if (callback != null) {
			callbacks.remove(callback);
		}
	}
	
	public List<BundleLifeCycleCallback> getCallbacks() {
		return callbacks;
	}
}
