/*
 * Contract for a lifecycle event hook carrying an integer priority.
 */
package com.taobao.cun.bundle.framework.lifecycle;

public interface BundleLifeCycleCallback {
	
	/**生命周期回调**/
	public void onLifeCycleEvent();
	
	/**回调优先级**/
	public int getPriority();

}
