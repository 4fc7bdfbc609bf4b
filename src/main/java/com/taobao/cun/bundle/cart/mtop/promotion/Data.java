/*
 * Holds the list of PromotionInfo entries in the field result and implements IMTOPDataObject; the
 * getter and setter pass the list through unchanged.
 */
package com.taobao.cun.bundle.cart.mtop.promotion;

import android.taobao.common.i.IMTOPDataObject;

import java.util.List;

import mtopclass.com.taobao.mtop.cart.querypromotion.PromotionInfo;

public class Data implements IMTOPDataObject {
    private List<PromotionInfo> result;

    public List<PromotionInfo> getResult() {
        return result;
    }

    public void setResult(List<PromotionInfo> result) {
        this.result = result;
    }
}
