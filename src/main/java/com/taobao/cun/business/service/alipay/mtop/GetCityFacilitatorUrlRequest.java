/*
 * Request body for the county-site URL call, holding the API name, version, encode and session
 * flags as per-instance fields, plus an optional zone code.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetCityFacilitatorUrlRequest implements IMTOPDataObject {

    private String API_NAME      = "mtop.cuntaomobileserver.OpenapiClientService.getCityFacilitatorUrl";
    private String VERSION       = "1.0";
    /**
     * Defaults are encode off and session on; changing them through the setters affects only this
     * instance.
     */
    private boolean  NEED_ECODE    = false;
    //是否需要sesion信息
    private boolean  NEED_SESSION  = true;
    /**
     * Stays null unless setZoneCode is called; the GetCityFacilitatorUrl constructor does not set
     * it.
     */
    private String zoneCode = null;

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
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
