/*
 * Contract for a banner view whose four text setters each take one string, for the navigation
 * text, sub text, main text and title.
 */
package com.taobao.tao.sku.view.banner;

import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface IBannerView extends IBaseSkuView {

    /**
     * 设置Banner上的导航文字
     */
    void setBannerNaviText(String naviText);

    /**
     * 设置Banner上的子文案
     */
    void setBannerSubText(String subText);

    /**
     * 设置Banner上的文案
     */
    void setBannerText(String bannerText);

    /**
     * 设置Banner上的标题
     */
    void setBannerTitle(String bannerTitle);

}
