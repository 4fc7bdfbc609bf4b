package com.taobao.android.sso;

/**
 * Stands in for the single-sign-on SDK's account manager; only its refusal is used here.
 */
public class SsoManager {

    /** The calling app may not use the shared sign-in. */
    public static class UnauthorizedAccessException extends Exception {

        public UnauthorizedAccessException(String message) {
            super(message);
        }
    }
}
