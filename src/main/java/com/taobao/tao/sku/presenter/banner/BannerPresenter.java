/*
 * Fills a banner view with the three banner texts of the SKU item in the shared model. Each
 * notifyDataSetChanged call checks, in order, the view, the model, the SKU item and the two
 * required texts, and hides the view at the first one that is missing.
 */
package com.taobao.tao.sku.presenter.banner;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.view.banner.BannerView;
import com.taobao.tao.sku.view.banner.IBannerView;

public class BannerPresenter extends BasePresenter implements IBannerPresenter{

    IBannerView mView;

    public BannerPresenter(BannerView mView) {
        this.mView = mView;
    }
        
    @Override
    public void notifyDataSetChanged() {
        // With no view there is nothing to hide or fill, so the method returns before the model is
        // read.
        if(mView==null){
            return;
        }
        if(mSkuModel==null){
            mView.hideView(true);
            return;
        }
        SkuCoreNode.SkuItem skuItem = mSkuModel.getSkuItem();
        if(null == skuItem){
            mView.hideView(true);
            return ;
        }
        // The banner shows only when both the sub text and the navigation text are non-empty. The main
        // text is passed through unchecked.
        if(TextUtils.isEmpty(skuItem.bannerSubText) || TextUtils.isEmpty(skuItem.bannerNaviText)){
            mView.hideView(true);
            return;
        }
        mView.setBannerText(skuItem.bannerText);
        mView.setBannerSubText(skuItem.bannerSubText);
        mView.setBannerNaviText(skuItem.bannerNaviText);
    }
}
