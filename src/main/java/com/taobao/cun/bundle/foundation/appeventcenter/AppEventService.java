/*
 * Entry points for the app moving to the foreground or background and for each activity lifecycle
 * step. Every activity callback takes a Bundle, which the implementation passes unchanged into its
 * message.
 */
package com.taobao.cun.bundle.foundation.appeventcenter;

import android.app.Activity;
import android.os.Bundle;

public interface AppEventService {
	void onAppForeground();

	void onAppBackground();

	void onActivityCreated(Activity activity, Bundle savedInstanceState);

	void onActivityStarted(Activity activity, Bundle savedInstanceState);

	void onActivityResumed(Activity activity, Bundle savedInstanceState);

	void onActivityPaused(Activity activity, Bundle savedInstanceState);

	void onActivityStopped(Activity activity, Bundle savedInstanceState);

	void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState);

	void onActivityDestroyed(Activity activity, Bundle savedInstanceState);

}
