/*
 * Lazily finds the process's Application through reflection on android.app.ActivityThread and
 * keeps it in a volatile field with double-checked locking, so callers need no Context.
 */
package com.taobao.tao.purchase.tools;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GlobalContext {
	private static volatile Application application;

	public static Application getApplication() {
		if (application == null) {
			synchronized (GlobalContext.class) {
				if (application == null) {
					application = getSystemApp();
				}
			}
		}
		return application;
	}

	/**
	 * Reads mInitialApplication from the current ActivityThread. Any reflection failure yields
	 * null, which is not kept, so the next getApplication call tries again.
	 */
	private static Application getSystemApp() {
		Application app = null;
		try {
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			Method currentActivityThread = activityThread.getDeclaredMethod("currentActivityThread");
			Field mInitialApplication = activityThread.getDeclaredField("mInitialApplication");
			mInitialApplication.setAccessible(true);
			Object applicationThread = currentActivityThread.invoke(null);
			app = (Application) mInitialApplication.get(applicationThread);
		} catch (Exception ignore) {
		}
		return app;
	}
}
