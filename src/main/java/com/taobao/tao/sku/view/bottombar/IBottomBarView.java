/*
 * Methods the bottom-bar presenter calls on its view: restyle the buttons, navigate to buy or
 * cart, close the SKU panel, or show an error toast.
 */
package com.taobao.tao.sku.view.bottombar;

import com.taobao.tao.sku.entity.bean.BottomBarStyleVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface IBottomBarView extends IBaseSkuView {
    
    /**
     * 设置底部按钮样式
     * @param styleVo
     */
    void setBottomBarStyle(BottomBarStyleVO styleVo);

    /**
     * 导航到购买页
     */
    void navi2buy();

    /**
     * 导航到购物车页
     */
    void navi2cart();

    /**
     * 关闭SKU活动
     */
    void finishSku();

    /**
     * Implementations may ignore empty messages.
     */
    void showCommonError(String message);
}
