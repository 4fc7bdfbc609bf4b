/*
 * Holds the item id, sku id and quantity stored by requestSeckill. requestStock reads the item and
 * sku ids, and requestDetailOrder reads all three. An empty sku id lets a stock reply with zero
 * stock but something remaining count as success.
 */
package com.taobao.sdk.seckill.bean;

public class SkuBean {
    private String skuId;
    private int quantity;
    private String itemId;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
