/*
 * Drives the SKU bottom bar. It builds a style object from the model's buy and cart flags, the
 * trade node texts and the display settings, and sends it to the view on each display, style or
 * data change. Button clicks are first logged for tracking. The view is then told to go to buy, go
 * to cart or finish only when the SKU properties and services are all selected.
 */
package com.taobao.tao.sku.presenter.bottombar;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.tao.sku.entity.bean.BottomBarStyleVO;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.util.TrackUtils;
import com.taobao.tao.sku.view.bottombar.IBottomBarView;

public class BottomBarPresenter extends BasePresenter implements IBottomBarPresenter{
    
    private IBottomBarView mView;
    /**
     * Holds the last non-empty style. A null or empty value from either setter leaves the earlier
     * style in place.
     */
    public String mBottomBarStyle;

    public BottomBarPresenter(IBottomBarView view) {
        mView = view;
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
        if(displayDTO!=null&&!TextUtils.isEmpty(displayDTO.bottomBarStyle)){
            mBottomBarStyle = displayDTO.bottomBarStyle;
        }
        // The style is rebuilt even when displayDTO is null, so the view is refreshed in every
        // case.
        updateBottomBarStyle();
    }

    @Override
    public void onBottomBarStyleChanged(String newStyle) {
        if(!TextUtils.isEmpty(newStyle)){
            this.mBottomBarStyle = newStyle;
        }
        updateBottomBarStyle();
    }

    @Override
    public void notifyDataSetChanged() {
        updateBottomBarStyle();
    }
    
    /**
     * Text is chosen in three steps: the trade node text first, then a non-empty display text
     * overrides it, then a fixed default fills anything still empty. For example, trade node
     * buyText "A" with display buyText "" gives "A". With no trade node and no display text, the
     * default is used.
     */
    private void updateBottomBarStyle() {
        if(mView!=null){
            boolean buySupport = false, cartSupport = false;
            // A missing model counts as supporting both buttons.
            if(mSkuModel==null || mSkuModel.buyEnable()){
                buySupport = true;
            }
            if(mSkuModel == null || mSkuModel.cartEnable()){
                cartSupport = true;
            }
            BottomBarStyleVO style = new BottomBarStyleVO();
            style.buySupport = buySupport;
            style.cartSupport = cartSupport;
            if(mSkuModel!=null && mSkuModel.getTradeNode() != null){
                style.buyText = mSkuModel.getTradeNode().buyText;
                style.cartText = mSkuModel.getTradeNode().cartText;
            }
            if(mDisplayDTO!=null){
                if(!TextUtils.isEmpty(mDisplayDTO.buyText)){
                    style.buyText = mDisplayDTO.buyText;
                }
                if(!TextUtils.isEmpty(mDisplayDTO.cartText)){
                    style.cartText = mDisplayDTO.cartText;
                }
                if(!TextUtils.isEmpty(mDisplayDTO.confirmText)){
                    style.confirmText = mDisplayDTO.confirmText;
                }

                // Backgrounds are copied even when null, unlike the texts, which are copied only
                // when non-empty.
                style.buyBtnBg = mDisplayDTO.buyBtnBg;
                style.cartBtnBg = mDisplayDTO.cartBtnBg;
                style.confirmBtnBg = mDisplayDTO.confirmBtnBg;
            }
            
            if(TextUtils.isEmpty(style.buyText)){
                style.buyText = "立即购买";
            }
            if(TextUtils.isEmpty(style.cartText)){
                style.cartText = "加入购物车";
            }
            
            style.bottomBarStyle = this.mBottomBarStyle;
            
            mView.setBottomBarStyle(style);
        }
    }

    @Override
    public void onBuyBtnClicked() {
        if (mSkuModel != null && mView != null) {
            String itemId = mSkuModel.getItemId();
            // The click is tracked before the completeness check, so it is logged even when the
            // selection is incomplete.
            TrackUtils.ctrlClicked(TrackType.BUTTON, "Buy", mMandatoryTrackParams, "item_id=" + itemId);
            
            if(checkHasSkuComplete()){
                mView.navi2buy();
            }
        }
    }

    @Override
    public void onCartBtnClicked() {
        if(mSkuModel!=null&&mView!=null){
            String itemId = mSkuModel.getItemId();
            TrackUtils.ctrlClicked(TrackType.BUTTON, "AddToCart", mMandatoryTrackParams, "item_id=" + itemId);
            
            if(checkHasSkuComplete()){
                mView.navi2cart();
            }
        }
    }
    
    /**
     * Properties are checked before services, so only the first missing part produces an error
     * message. The method returns false without a message when the view or model is null.
     */
    private boolean checkHasSkuComplete(){
        boolean complete = false;
        if(null != mView && null != mSkuModel){
            if(!mSkuModel.isSkuPropComplete()){
                mView.showCommonError("请选择商品属性");
            }else if(!mSkuModel.isServiceComplete()){
                mView.showCommonError("请选择商品服务");
            }else{
                complete = true;
            }
        }
        return complete;
    }

    @Override
    public void onConfirmBtnClicked() {
        // mView is not checked here. checkHasSkuComplete returns false when the view is null, so
        // finishSku is never reached.
        if(checkHasSkuComplete()){
            mView.finishSku();
        }
    }
}
