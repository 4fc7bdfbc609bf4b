/*
 * Hands the application context to the Phenix image library's singleton; a null application leaves
 * Phenix untouched.
 */
package com.taobao.cun.bundle.foundation.media.phenix;

import android.app.Application;

import com.taobao.phenix.intf.Phenix;

/**
 * 图片库初始化：以应用上下文启动 Phenix
 */
public class PhenixInitializer {

	public static void init(Application application) {
		if (application != null) {
			Phenix.instance().with(application);
		}
	}
}
