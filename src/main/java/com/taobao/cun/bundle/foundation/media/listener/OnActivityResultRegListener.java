package com.taobao.cun.bundle.foundation.media.listener;

/**
 * An activity that hands its onActivityResult calls on to the listeners added here.
 */
public interface OnActivityResultRegListener {

	void addOnActivityResultListener(OnActivityResultListener listener);
}
