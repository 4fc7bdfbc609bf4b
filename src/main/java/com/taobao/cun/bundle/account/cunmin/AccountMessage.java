/*
 * Event sent for account changes: a status code from the constants below plus an optional memo,
 * parameter and request id. After construction only the memo can change, through setMemo.
 */
package com.taobao.cun.bundle.account.cunmin;

import android.support.annotation.Keep;

import com.taobao.cun.bundle.framework.Message;

@Keep
public class AccountMessage implements Message {
    public static final int LOGIN_FAILED = 0;
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_CANCEL = 2;
    public static final int LOGOUT = 3;
    public static final int REQUEST_PROFILE = 4;
    public static final int PROFILE_CHANGED = 5;
    public static final int PROFILE_FAILED = 6;

    private String memo;
    private int status;
    private Object param;
    private int requestId;

    public AccountMessage(int status) {
        this.status = status;
    }

    public AccountMessage(int status, Object param) {
        this.status = status;
        this.param = param;
    }

    /**
     * The request id comes first and the status second, unlike the other constructors: new
     * AccountMessage(7, LOGIN_SUCCESS) sets requestId 7 and status 1.
     */
    public AccountMessage(int requestId, int status) {
        this.status = status;
        this.requestId = requestId;
    }

    /**
     * Returns this, so a memo can be attached in the same expression that sends the message.
     */
    public AccountMessage setMemo(String memo) {
        this.memo = memo;
        return this;
    }

    public String getMemo() {
        return memo;
    }

    public Object getParam() {
        return param;
    }

    public int getStatus() {
        return status;
    }

    public int getRequestId() {
        return requestId;
    }

    @Override
    public int getThreadMode() {
        return 2;
    }
}
