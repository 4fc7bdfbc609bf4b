/*
 * Request object for the provider-by-item lookup. itemId is the only public field, and it is the
 * one ProviderParam sets. The API name, version and the two NEED flags are private defaults
 * exposed through getters and setters. Encoding and session are both off unless a setter changes
 * them.
 */
package com.taobao.cun.bundle.proxy;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ProviderRequest implements IMTOPDataObject {

    public String itemId;

    private String API_NAME = "mtop.cuntaoic.CuntaoUserService.getProviderInfoByItemId";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }
}
