/*
 * Declares the callbacks a property panel presenter receives when a value button is checked or
 * unchecked.
 */
package com.taobao.tao.sku.presenter.property;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * Purpose: 规格选择panel，为主面板
 */

public interface IPropertyPresenter extends IBasePresenter {

    void onPropValueBtnClicked(String skuValueId, boolean isChecked);

    /**
     * Overload that takes the property id and value separately instead of one value id.
     */
    void onPropValueBtnClicked(String propId, String value, boolean isChecked);
}
