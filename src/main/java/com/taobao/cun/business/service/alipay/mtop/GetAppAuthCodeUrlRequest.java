/*
 * Request body for the auth-code URL call: the API name, version, encode and session flags are
 * per-instance fields with defaults, plus an optional app id, each behind a plain getter and
 * setter.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetAppAuthCodeUrlRequest implements IMTOPDataObject {

    private String API_NAME      = "mtop.cuntaomobileserver.OpenapiClientService.getAppAuthCodeUrl";
    private String VERSION       = "1.0";
    /**
     * Defaults are encode off and session on; the setters change these for this instance only.
     */
    private boolean  NEED_ECODE    = false;
    //是否需要sesion信息
    private boolean  NEED_SESSION  = true;
    /**
     * Stays null unless setAppId is called; the GetAppAuthCodeUrl constructor does not call it.
     */
    private String appId = null;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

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
