/*
 * Bottom-bar presenter contract, with callbacks for a style change and for buy, cart and confirm
 * clicks.
 */
package com.taobao.tao.sku.presenter.bottombar;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface IBottomBarPresenter extends IBasePresenter {

    void onBottomBarStyleChanged(String style);

    void onBuyBtnClicked();

    void onCartBtnClicked();

    void onConfirmBtnClicked();
}
