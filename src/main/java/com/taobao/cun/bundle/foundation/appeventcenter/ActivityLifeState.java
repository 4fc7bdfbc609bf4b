package com.taobao.cun.bundle.foundation.appeventcenter;

/**
 * The activity lifecycle step an ActivityLifeStateMessage reports.
 */
public enum ActivityLifeState {
	CREATED,
	STARTED,
	RESUMED,
	PAUSED,
	STOPPED,
	SAVE_INSTANCE_STATE,
	DESTROYED
}
