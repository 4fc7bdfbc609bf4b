/*
 * Holds the parameters of the add-to-cart call for the mtop gateway. The API name and version come
 * from McartConstants, and the request is marked as needing both ecode and a session.
 */
package com.taobao.cun.bundle.cart.mtop;

import com.taobao.wireless.trade.mcart.sdk.utils.McartConstants;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Adds an item (with its SKU and quantity) to the signed-in user's cart.
 */
public class MtopTradeAddBagRequest implements IMTOPDataObject {
    private String API_NAME = McartConstants.addBagApi;
    private String VERSION = McartConstants.addBagVersion;
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * itemId and quantity stay 0 until they are set; skuId, exParams and cartFrom stay null unless
     * they are set.
     */
    private long itemId;
    private long quantity;
    private String skuId;
    private String exParams;
    private String cartFrom;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getExParams() {
        return exParams;
    }

    public void setExParams(String exParams) {
        this.exParams = exParams;
    }

    public String getCartFrom() {
        return cartFrom;
    }

    public void setCartFrom(String cartFrom) {
        this.cartFrom = cartFrom;
    }
}
