package com.taobao.cun.bundle.foundation.safemode;

import android.util.Log;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.framework.BundleExtFeature;
import com.taobao.cun.bundle.framework.lifecycle.BundleLifeCycleCallback;
import com.tmall.SafeModeContext;
import com.tmall.SafeWatcher;
import com.tmall.interfae.ISafeModeLevelCallback;

import java.util.List;
import java.util.Map;

/**
 * Starts safe-mode watching when the bundle platform fires its lifecycle event, and passes each
 * reported level to the features registered under "safemode". onConfigure adds a lifecycle
 * callback that calls registerAll, and onLoad removes that callback. registerAll builds a
 * SafeModeContext from the version name, unique key and release flag, then hands it to SafeWatcher
 * together with a level callback. Each callback method wraps level 1 or 2 in a SafeLevelInfo and
 * passes it to dispatchLevel.
 */
public class SafemodeActivator extends IniBundleActivator {
	BundleLifeCycleCallback lifeCycleCallback = new BundleLifeCycleCallback() {
		@Override
		public int getPriority() {
			return 1;
		}

		@Override
		public void onLifeCycleEvent() {
			registerAll();
		}

	};

	@Override
	protected void onConfigure(Map<String, Object> params) {
		// The base configuration runs first; the lifecycle callback is added after it.
		super.onConfigure(params);
		BundlePlatform.addLifeCycleCallback(lifeCycleCallback);
	}

	public void registerAll() {
		SafeModeContext ctx = new SafeModeContext(CunAppContext.getApplication(), CunAppContext.getVersionName(),
				CunAppContext.getUniqueKey(), CunAppContext.isReleaseMode());
		Log.v("SAFEMODE","isProduct = "+ctx.e+",ttid = " + ctx.d+",version = "+ctx.b);
		ctx.j = true;
		ctx.g = "https://cdn.example/config/3/pre/ct/Android/";
		ctx.h = "https://cdn.example/config/3/ct/Android/";
		ctx.k = true;
		ctx.l = true;
		SafeWatcher
		.a()
		.a(ctx)
		.a(new ISafeModeLevelCallback() {

			@Override
			public void a() {
				Log.d("SAFEMODE","processLevl1");
				// Level 1 here matches SafeLevelInfo.LEVEL_ONE. dispatchLevel runs on whatever
				// thread invokes this callback.
				SafeLevelInfo levelOne = new SafeLevelInfo(1);
				dispatchLevel(levelOne);
			}

			@Override
			public void b() {
				Log.d("SAFEMODE","processLevl2");
				SafeLevelInfo levelTwo = new SafeLevelInfo(2);
				dispatchLevel(levelTwo);
			}
		})
		.b();
	}
	
	public void dispatchLevel(SafeLevelInfo levelInfo) {
		List<BundleExtFeature<SafeLevelInfo, Void>> allFeatures = BundlePlatform.getBundleManager().getFeatures("safemode",
				SafeLevelInfo.class, Void.class);
		// A null or empty list means no feature listens on "safemode", so the level is dropped
		// without any notice.
		if (allFeatures != null && allFeatures.size() != 0) {
			for (BundleExtFeature<SafeLevelInfo, Void> bundleExtFeature : allFeatures) {
				// Every feature receives the same SafeLevelInfo instance. Its level field is
				// public, so a change made by one feature is seen by the features after it.
				bundleExtFeature.provide(levelInfo);
			}
		}
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		// Once removed, later lifecycle events no longer trigger registerAll.
		BundlePlatform.removeLifeCycleCallback(lifeCycleCallback);
	}
	
}
