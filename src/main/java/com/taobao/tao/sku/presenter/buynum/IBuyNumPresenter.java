/*
 * Presenter contract with one click callback each for the increment and decrement buttons.
 */
package com.taobao.tao.sku.presenter.buynum;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface IBuyNumPresenter extends IBasePresenter {

    void onIncrementBtnClicked();

    void onDecrementBtnClicked();
}
