/*
 * Holds the order parameters that are passed as the request body of the order-creation call. Each
 * field is written through its setter, and unset fields keep the defaults below.
 */
package com.taobao.sdk.seckill.business;

public class DetailSecKillOrderRequest {
    private String activityId;
    private String addressId;
    private String cartId;
    private String deliveryId;
    private String itemId;
    private String skuId;
    /**
     * Defaults to one unit; setQuantity stores any int, including zero or negative values,
     * unchecked.
     */
    private int quantity = 1;
    private boolean useCoupon = false;
    /**
     * Has no setter, so it stays true for every request.
     */
    private boolean payNow = true;
    /**
     * Starts as an empty string rather than null, unlike the ID fields, until setExtra replaces it
     * (null is accepted).
     */
    private String extra = "";

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
