/*
 * Contract for SKU module views that can be toggled hidden and expose a root Android View.
 */
package com.taobao.tao.sku.view.base;

import android.view.View;

public interface IBaseSkuView {

    /**
     * 隐藏或者展示模块视图
     */
    public void hideView(boolean isHidden);

    /**
     * 获取根View
     */
    public View getRootView();

}
