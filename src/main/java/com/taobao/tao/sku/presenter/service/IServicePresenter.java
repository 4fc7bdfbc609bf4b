/*
 * Declares the callback a service panel presenter receives when a service item, named by one id
 * string, is checked or unchecked.
 */
package com.taobao.tao.sku.presenter.service;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * Purpose: 服务选择Panel
 */

public interface IServicePresenter extends IBasePresenter {

    public void onServiceItemClicked(String serviceIdUnit, boolean isChecked);

}
