/*
 * Holds one lazily created shared instance that stores an Android Context; getContext returns null
 * until some caller runs setContext.
 */
package com.alipay.android.app.template.manager;

import android.content.Context;

public class GlobalContext {
	
	private static GlobalContext instance = null;
	
	private Context context = null;
	
	public static GlobalContext getInstance(){
		if (null == instance){
			instance = new GlobalContext();
		}
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	

}
