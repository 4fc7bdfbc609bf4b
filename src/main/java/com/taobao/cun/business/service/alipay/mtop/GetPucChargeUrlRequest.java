/*
 * Request body for the charge URL call: besides the API name, version, and encode and session
 * flags, it carries a code and a type, both null until set.
 */
package com.taobao.cun.business.service.alipay.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetPucChargeUrlRequest implements IMTOPDataObject {

    private String API_NAME     = "mtop.cuntaomobileserver.OpenapiClientService.getPucChargeUrl";
    private String VERSION       = "1.0";
    /**
     * Encode is off and session is on by default; like the other fields, these can be changed per
     * instance through the setters.
     */
    private boolean  NEED_ECODE    = false;
    //是否需要sesion信息
    private boolean  NEED_SESSION  = true;
    /**
     * GetPucChargeUrl fills code and type in its constructor; through AliPayMtopProxy, code is the
     * caller's status and type is always the string "code".
     */
    private String code = null;
    private String type = null;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
