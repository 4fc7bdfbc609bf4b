/*
 * Callback for reporting panel actions outward: notify receives one of the action ids below
 * together with an untyped param object.
 */
package com.taobao.tao.sku.control;

public interface SkuOutsideNotifyListener {
    public static final int BUY = 1;
    public static final int ADDCAR = 2;
    public static final int DISSMISS = 3;
    public static final int CONFIRM=4;
    public static final int SKU_MODEL_CHANGED=5;
    public static final int SKU_AREAID_CHANGED=6;
    public static final int SKU_OPEN_SIZE_CHART=7;

    void notify(int actionId, Object param);
}
