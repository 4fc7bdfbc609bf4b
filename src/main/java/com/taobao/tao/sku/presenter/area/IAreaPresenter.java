package com.taobao.tao.sku.presenter.area;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * 区域选择 presenter
 */
public interface IAreaPresenter extends IBasePresenter {

    /** the area row was clicked: open the area picker */
    void onChoseAreaBtnClicked();
}
