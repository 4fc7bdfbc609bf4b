/*
 * Static guards that throw IllegalArgumentException, IllegalStateException or NullPointerException
 * when a condition fails. The message object is turned into a string only on failure, and a null
 * message becomes the text "null".
 */
package com.taobao.tcommon.core;

public final class Preconditions {
	public static void checkArgument(boolean expression,
			Object errorMessageTemplate) {
		if (!expression) {
			// toString is called only here, so an expensive message costs nothing when the check
			// passes.
			throw new IllegalArgumentException(errorMessageTemplate == null ? "null"
					: errorMessageTemplate.toString());
		}
	}

	public static void checkState(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalStateException(errorMessage == null ? "null" : errorMessage.toString());
		}
	}

	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		// Returning the argument lets the check be used inline in an assignment.
		return reference;
	}

	public static <T> T checkNotNull(T reference, Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(errorMessage == null ? "null" : errorMessage.toString());
		}
		return reference;
	}
}
