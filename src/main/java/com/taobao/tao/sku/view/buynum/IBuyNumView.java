/*
 * Declares what a buy-quantity view must display: enabling its increment and decrement buttons,
 * the quantity text, a tip, and an over-maximum error.
 */
package com.taobao.tao.sku.view.buynum;

import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface IBuyNumView extends IBaseSkuView {
    public abstract void enableIncrementButton(boolean enable);

    public abstract void enableDecrementButton(boolean enable);

    public abstract void setBuyNumText(String numText);

    public abstract void setBuyNumTip(String tip);

    public abstract void showExceedMaximumError();
}
