/*
 * Request object for the commission call, laid out like the readiness request but with version 3.0
 * and only an item id. The API name, version, ECODE flag and session flag are mutable fields with
 * getters and setters. Both flags default to true and the item id defaults to 0.
 */
package com.taobao.cun.bundle.detail.mtop.commission;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 计算佣金接口的请求
 */
public class ComCuntaoCheckOrderServiceTaokeCommissionRequest implements IMTOPDataObject {

    private String API_NAME = "com.cuntao.CheckOrderService.taokeCommission";

    private String VERSION = "3.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * CommissionParam copies its own item id here; if no setter runs, the value sent is 0.
     */
    private long itemId = 0L;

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

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

}
