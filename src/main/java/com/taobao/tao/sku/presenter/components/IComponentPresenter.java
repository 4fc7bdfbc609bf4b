/*
 * Marks a presenter as a component presenter, adding nothing to the base presenter contract.
 */
package com.taobao.tao.sku.presenter.components;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface IComponentPresenter extends IBasePresenter {
}
