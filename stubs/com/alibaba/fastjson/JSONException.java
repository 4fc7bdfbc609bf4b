/*
 * Stand-in for the fastjson library's JSONException: thrown when JSON text or a value cannot be
 * parsed or mapped.
 */
package com.alibaba.fastjson;

public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }
}
