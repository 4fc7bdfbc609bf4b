/*
 * Banner presenter contract; declares nothing beyond what IBasePresenter already requires.
 */
package com.taobao.tao.sku.presenter.banner;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface IBannerPresenter extends IBasePresenter {
}
