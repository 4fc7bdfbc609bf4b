package com.taobao.cun.bundle.foundation.media.listener;

import android.content.Intent;

/**
 * Hears the results that its activity receives; isNeedRemoveAfterInvoke says whether the activity
 * drops it after one result.
 */
public interface OnActivityResultListener {

	void onActivityResult(int requestCode, int resultCode, Intent data);

	boolean isNeedRemoveAfterInvoke();
}
