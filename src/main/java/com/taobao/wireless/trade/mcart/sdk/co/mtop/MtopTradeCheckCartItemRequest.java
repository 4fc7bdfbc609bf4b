/*
 * Holds the parameters of a check-cart-item request as plain fields behind getters and setters.
 * API_NAME and VERSION default to the bag-update API name and version from McartConstants, and
 * NEED_ECODE and NEED_SESSION default to true. It carries the same cartFrom, feature, extStatus
 * and p fields as the bag-count request, but no exParams.
 */
package com.taobao.wireless.trade.mcart.sdk.co.mtop;

import com.taobao.wireless.trade.mcart.sdk.utils.McartConstants;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTradeCheckCartItemRequest implements IMTOPDataObject {
    /**
     * Defaults to the same bag-update constant as the other request classes here; setAPI_NAME
     * replaces it for this instance only.
     */
    private String API_NAME = McartConstants.updateBagApi;
    private String VERSION = McartConstants.updateBagVersion;
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    private String cartFrom;
    private String feature;
    /**
     * Primitive int that reads 0 until setExtStatus is called, so an unset status and an explicit
     * 0 look the same.
     */
    private int extStatus;
    private String p;


    public String getCartFrom() {
        return cartFrom;
    }

    public void setCartFrom(String cartFrom) {
        this.cartFrom = cartFrom;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getExtStatus() {
        return extStatus;
    }

    public void setExtStatus(int extStatus) {
        this.extStatus = extStatus;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getP() {
        return p;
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
