package com.taobao.cart.protocol.global;

/**
 * The page a cart was opened for: the main cart, the supermarket cart, or an item's detail page.
 */
public enum CartFromPage {
    TAOBAO,
    TMALL_SUPERMARKET,
    DETAIL
}
