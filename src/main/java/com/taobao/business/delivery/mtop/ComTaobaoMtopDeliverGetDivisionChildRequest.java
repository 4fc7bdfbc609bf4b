/*
 * Request object for com.taobao.mtop.deliver.getDivisionChild, whose one parameter is
 * divisionCode. Unlike the address requests, its ecode and session flags default to false, and its
 * version is the literal "*" rather than a number. All fields are public, each with a getter and
 * setter.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetDivisionChildRequest implements IMTOPDataObject {
    // 属性定义
    public String API_NAME      = "com.taobao.mtop.deliver.getDivisionChild";
    /**
     * The version stays a String like every other version here, which lets it hold the "*" value.
     */
    public String VERSION       = "*";

    public boolean NEED_ECODE   = false;

    public boolean NEED_SESSION = false;

    // 请求参数
    public String  divisionCode = null;                             // 区域码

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

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

}
