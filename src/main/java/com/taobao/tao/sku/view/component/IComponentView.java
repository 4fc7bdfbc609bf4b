/*
 * Declares an SKU view contract, extending the base SKU view, for drawing input components.
 */
package com.taobao.tao.sku.view.component;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 接口
 */
public interface IComponentView extends IBaseSkuView {
    /**
     * Takes the components to draw, as BaseInputView items, plus a string-keyed query map.
     */
    public void drawComponents(ArrayList<BaseInputView> componentsList, Map<String, String> query);
}
