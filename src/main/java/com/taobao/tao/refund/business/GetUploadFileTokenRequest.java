/*
 * Describes the token request: the public API_NAME, NEED_ECODE and version fields name the call
 * and its settings, and sid is the one value a caller sets.
 */
package com.taobao.tao.refund.business;

import android.taobao.common.i.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class GetUploadFileTokenRequest implements IMTOPDataObject {
    public String API_NAME = "com.taobao.mtop.getUploadFileToken";
    public boolean NEED_ECODE = true;
    public String version = "1.0";
    private String sid;

    public void setSid(String psid) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        this.sid = psid;
    }

    public String getSid() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        return this.sid;
    }
}
