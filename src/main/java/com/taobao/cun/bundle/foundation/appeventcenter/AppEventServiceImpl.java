/*
 * Turns each app or activity event into exactly one platform message. The two app callbacks send
 * an AppEventMessage with code 0 for foreground and code 1 for background. Each activity callback
 * sends an ActivityLifeStateMessage tagged with the matching ActivityLifeState. The class holds no
 * state, so calls may arrive in any order.
 */
package com.taobao.cun.bundle.foundation.appeventcenter;

import android.app.Activity;
import android.os.Bundle;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;

public class AppEventServiceImpl implements AppEventService {

	@Override
	public void onAppForeground() {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		// Code 0 marks foreground; onAppBackground uses code 1.
		BundlePlatform.sendMessage(new AppEventMessage(0));
	}

	@Override
	public void onAppBackground() {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BundlePlatform.sendMessage(new AppEventMessage(1));
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		// The activity and the bundle are forwarded as given, so the bundle in the message is null
		// whenever the caller passed null.
		BundlePlatform.sendMessage(new ActivityLifeStateMessage(
				ActivityLifeState.CREATED, activity, savedInstanceState));
	}

	@Override
	public void onActivityStarted(Activity activity, Bundle savedInstanceState) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BundlePlatform.sendMessage(new ActivityLifeStateMessage(
				ActivityLifeState.STARTED, activity, savedInstanceState));
	}

	@Override
	public void onActivityResumed(Activity activity, Bundle savedInstanceState) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BundlePlatform.sendMessage(new ActivityLifeStateMessage(
				ActivityLifeState.RESUMED, activity, savedInstanceState));
	}

	@Override
	public void onActivityPaused(Activity activity, Bundle savedInstanceState) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BundlePlatform.sendMessage(new ActivityLifeStateMessage(
				ActivityLifeState.PAUSED, activity, savedInstanceState));
	}

	@Override
	public void onActivityStopped(Activity activity, Bundle savedInstanceState) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		BundlePlatform.sendMessage(new ActivityLifeStateMessage(
				ActivityLifeState.STOPPED, activity, savedInstanceState));
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		// Same pattern as the other callbacks, tagged SAVE_INSTANCE_STATE, so subscribers can tell
		// a save apart from the other steps.
		BundlePlatform.sendMessage(new ActivityLifeStateMessage(
				ActivityLifeState.SAVE_INSTANCE_STATE, activity,
				savedInstanceState));
	}

	@Override
	public void onActivityDestroyed(Activity activity, Bundle savedInstanceState) {
		dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
		// The message keeps a reference to the activity being destroyed, so any subscriber that
		// stores the message also keeps that activity.
		BundlePlatform.sendMessage(new ActivityLifeStateMessage(
				ActivityLifeState.DESTROYED, activity, savedInstanceState));
	}

}
