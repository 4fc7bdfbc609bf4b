/*
 * Request object for com.taobao.mtop.deliver.getProvince at version 2.0. It sends no parameters
 * beyond the API name, the version, and the ecode and session flags. Both flags default to false,
 * and each field has a getter and setter.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverGetProvinceRequest implements IMTOPDataObject {
    // 属性定义
    public String  API_NAME     = "com.taobao.mtop.deliver.getProvince";
    public String  VERSION      = "2.0";

    public boolean NEED_ECODE   = false;

    public boolean NEED_SESSION = false;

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
