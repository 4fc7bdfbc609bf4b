package com.taobao.cun.bundle.cart.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the add-to-cart call; its callers read only the return code, so the data is kept as
 * the gateway gives it.
 */
public class MtopTradeAddBagResponse extends BaseOutDo {

    private Object data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
