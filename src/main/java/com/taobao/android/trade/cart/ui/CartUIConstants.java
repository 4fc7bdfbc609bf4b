package com.taobao.android.trade.cart.ui;

/**
 * Constants of the cart screen's list.
 */
public class CartUIConstants {

    /**
     * The kind of cell that a synthetic (assembled) cart component is drawn as.
     */
    public enum SyntheticType {
        UNKOWN_CELL,
        GOODS_CELL
    }
}
