/*
 * Request object for the order-readiness check. It holds the API name, version, ECODE flag and
 * session flag as plain mutable fields, alongside the item id, address id and commission flag.
 * Each field has a getter and setter. The defaults are version 4.0, both flags true, no commission
 * and ids of 0.
 */
package com.taobao.cun.bundle.detail.mtop.check;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 检查是否能够下单的接口请求
 */
public class ComCuntaoCheckOrderServiceIsPreparedForOrderRequest implements IMTOPDataObject {

    private String API_NAME = "com.cuntao.CheckOrderService.isPreparedForOrder";

    private String VERSION = "4.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * 是否需要计算佣金
     */
    private boolean isNeedCommission = false;

    /*商品id*/
    private long itemId = 0L;

    /**
     * 收货地址的id
     */
    private long addressId = 0L;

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

    public boolean isIsNeedCommission() {
        return isNeedCommission;
    }

    /**
     * CheckPreparedForOrderParam sets this to itemId != 0, so a request for item id 0 always goes
     * out without commission.
     */
    public void setIsNeedCommission(boolean needCommission) {
        isNeedCommission = needCommission;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Stays 0 unless setAddressId is called; CheckPreparedForOrderParam passes its addressId
     * argument through unchanged.
     */
    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }
}
