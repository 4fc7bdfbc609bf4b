package com.taobao.onlinemonitor;

/**
 * Watches for screenshots while the app is in the foreground; the monitor turns it on when the
 * app comes forward and off when it goes to the background.
 */
public class ScreenShotObserver {
	boolean enabled;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
