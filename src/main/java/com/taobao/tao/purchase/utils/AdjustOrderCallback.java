package com.taobao.tao.purchase.utils;

/**
 * Work that waits for the answer of an adjust-order call, set on PurchaseViewBuilder by the
 * subscriber that started the call (for example the installment check, which then shows its
 * warning).
 */
public interface AdjustOrderCallback {

    void execute();
}
