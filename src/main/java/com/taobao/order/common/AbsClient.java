/*
 * Base for activity-bound clients that subclasses start and cancel.
 */
package com.taobao.order.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class AbsClient {

	public WeakReference<Activity> activityRef;
	public IClientListener listener;
	public IActivityHelper activityHelper;

	public AbsClient(Activity act, IActivityHelper activitHelper, IClientListener listener) {
		if (act == null) {
			throw new IllegalArgumentException("new AbsHolder fail," + "act is null");
		}

		// The activity is held weakly so the client does not keep it alive; null is rejected
		// above, while listener and helper may be null.
		this.activityRef = new WeakReference<Activity>(act);
		this.listener = listener;
		this.activityHelper = activitHelper;

	}

	public abstract void start();
	public abstract void cancel();

}
