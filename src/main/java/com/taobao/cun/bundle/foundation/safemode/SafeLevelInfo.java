/*
 * Carries a safe-mode level to features; SafemodeActivator sends only 1 or 2.
 */
package com.taobao.cun.bundle.foundation.safemode;

public class SafeLevelInfo {
	public static int LEVEL_ONE = 1;
	public static int LEVEL_TWO = 2;
	
	public int level;
	public SafeLevelInfo(int level) {
		this.level = level;
	}
	
}
