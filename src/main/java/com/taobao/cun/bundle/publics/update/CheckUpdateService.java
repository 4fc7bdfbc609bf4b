/*
 * Checks for an app update from an Activity, with a silent flag, and reports through
 * UpdateCallback.
 */
package com.taobao.cun.bundle.publics.update;

import android.app.Activity;

public interface CheckUpdateService {
	void checkUpdate(Activity activity, boolean isSilent, UpdateCallback updateCallback);
}
