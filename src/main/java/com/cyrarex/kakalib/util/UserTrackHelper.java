/*
 * Factory returning a new TBS-backed tracker on each call.
 */
package com.cyrarex.kakalib.util;

public abstract class UserTrackHelper {
	public static UserTrackWrapperABS getUserTrackWrapper() {
		return new UserTrackWrapperTBS();
	}
}
