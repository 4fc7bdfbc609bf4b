/*
 * An immutable event that carries one activity lifecycle state, together with the activity and its
 * bundle, and is sent by AppEventServiceImpl. The constructor is package-private, so only code in
 * this package creates it.
 */
package com.taobao.cun.bundle.foundation.appeventcenter;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.cun.bundle.framework.Message;

public class ActivityLifeStateMessage implements Message {
	public final ActivityLifeState state;
	public final Activity activity;
	public final Bundle bundle;

	ActivityLifeStateMessage(ActivityLifeState state, Activity activity,
			Bundle bundle) {

		this.state = state;
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public int getThreadMode() {
		return 2;
	}
}
