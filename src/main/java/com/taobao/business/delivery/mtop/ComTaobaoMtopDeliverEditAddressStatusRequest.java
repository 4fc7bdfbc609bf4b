/*
 * Request object naming the API com.taobao.mtop.deliver.editAddressStatus at version 2.0, with
 * both the ecode and session flags set to true. Its only request parameter is deliverId. Every
 * field is public and mutable and has a getter and setter, so a caller can change the API name or
 * version on a single instance.
 */
package com.taobao.business.delivery.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopDeliverEditAddressStatusRequest implements IMTOPDataObject {
    public String  API_NAME    = "com.taobao.mtop.deliver.editAddressStatus";
    public String  VERSION     = "2.0";

    public boolean NEED_ECODE  = true;

    public boolean NEED_SESSION = true;


    /**
     * Null until a caller sets it, because no constructor or default fills it in.
     */
    public String  deliverId   = null;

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

    public String getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(String deliverId) {
        this.deliverId = deliverId;
    }

}
