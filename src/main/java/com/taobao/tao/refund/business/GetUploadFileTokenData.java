/*
 * Holds the three string values that come back with an upload-file token: the access token, the
 * try count and the valid time, each kept as text with no parsing or checks.
 */
package com.taobao.tao.refund.business;

import android.taobao.common.i.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class GetUploadFileTokenData implements IMTOPDataObject {
    /**
     * All fields start null until their setters run; tryNum and validTime are strings, so callers
     * must convert them before any numeric use.
     */
    private String accessToken;
    private String tryNum;
    private String validTime;

    public String getTryNum() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return this.tryNum;
    }

    public void setTryNum(String tryNum) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        this.tryNum = tryNum;
    }

    public String getAccessToken() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        this.accessToken = accessToken;
    }

    public String getValidTime() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return this.validTime;
    }

    public void setValidTime(String validTime) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        this.validTime = validTime;
    }
}
