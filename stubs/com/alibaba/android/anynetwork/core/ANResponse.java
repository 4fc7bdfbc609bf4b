/*
 * Stand-in for the any-network SDK's ANResponse (outside SDK, not available): one answer; a()
 * whether the call succeeded, b() the answer's body.
 */
package com.alibaba.android.anynetwork.core;

public class ANResponse {

    private final boolean success;
    private final byte[] body;

    public ANResponse(boolean success, byte[] body) {
        this.success = success;
        this.body = body;
    }

    public boolean a() {
        return success;
    }

    public byte[] b() {
        return body;
    }
}
