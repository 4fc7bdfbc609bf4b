/*
 * Declares the title panel's user actions: tapping the preview picture and closing the panel.
 */
package com.taobao.tao.sku.presenter.title;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface ITitlePresenter extends IBasePresenter {

    void onTitlePicClicked(SkuImageVO skuImage);

    void onCloseBtnClicked();
}
