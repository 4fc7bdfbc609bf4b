package com.taobao.cun.bundle.update;

import android.app.Activity;

/**
 * 应用更新util
 */
public interface CheckUpdateService {

	/**
	 * 检测升级
	 */
	void checkUpdate(Activity activity, boolean silent, UpdateCallback callback);
}
