/*
 * Defines the contract for SKU panel presenters: setters for the model, display settings and
 * tracking parameters, a refresh call, back handling, visibility hooks and teardown.
 */
package com.taobao.tao.sku.presenter.base;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;

import java.util.Map;

public interface IBasePresenter {
    public boolean onBack();
    public void setSkuModel(NewSkuModel skuModel);
    public void setMandatoryTrackParams(Map<String, String> mandatoryTrackParams);
    public void setDisplayDTO(DisplayDTO displayDTO);
    public void notifyDataSetChanged();
    public void destroy();
    public void onVisible();
    public void onInvisible();
}
