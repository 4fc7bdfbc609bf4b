/*
 * Cart list component holding a clear-invalid flag and a count; the setter takes a Boolean, so
 * null throws on unboxing.
 */
package com.taobao.cart.protocol.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;

/**
 * 清空失效商品Component
 */
public class CartClearInvalidComponent extends Component {

    private boolean clearInvalid = false;
    private int invalidCount = 0 ;

    public void setClearInvalid(Boolean clearInvalid) {
        this.clearInvalid = clearInvalid;
    }
}
