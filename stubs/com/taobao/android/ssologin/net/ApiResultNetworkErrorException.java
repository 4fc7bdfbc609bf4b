package com.taobao.android.ssologin.net;

/**
 * Stands in for the single-sign-on SDK's network failure.
 */
public class ApiResultNetworkErrorException extends Exception {

    public ApiResultNetworkErrorException(String message) {
        super(message);
    }
}
