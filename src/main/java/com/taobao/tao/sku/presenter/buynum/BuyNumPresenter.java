/*
 * Presents the purchase quantity. It registers as a listener on the SKU model for quantity and SKU
 * changes. It forwards increment and decrement clicks to the model and refreshes the view's text,
 * button states and limit tip from the model. The public fields hold the values computed in the
 * last full refresh.
 */
package com.taobao.tao.sku.presenter.buynum;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.view.buynum.IBuyNumView;

import java.util.List;

/**
 * 购买数量
 */
public class BuyNumPresenter extends BasePresenter implements NewSkuModel.BuyNumChangedListener,NewSkuModel.SkuIdChangedListener,IBuyNumPresenter {

    public String buyNumText;         //购买数量
    public boolean canIncrement;       //增加按钮是否可用
    public boolean canDecrement;       //减少按钮是否可用
    public String buyNumTip;           //提示文本
    
    private IBuyNumView mView;         //操作view

    public BuyNumPresenter(IBuyNumView view) {
        mView = view;
    }

    /**
     * Listeners are registered only when a non-null model is supplied.
     */
    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if(mSkuModel!=null){
            mSkuModel.registerBuyNumChangedListener(this);
            mSkuModel.registerSkuIdChangedListener(this);
        }
    }

    @Override
    public void onIncrementBtnClicked() {
        // The model reports a failed increment, and only then is the maximum error shown. A failed
        // decrement is ignored silently.
        if(mSkuModel!=null&&!mSkuModel.incrementBuyNum()){
            if(mView!=null){
                mView.showExceedMaximumError();
            }
        }
    }

    @Override
    public void onDecrementBtnClicked() {
        if(mSkuModel!=null){
            mSkuModel.decrementBuyNum();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if(mView==null||mSkuModel==null){
            return;
        }
        // A null display DTO counts as showing the quantity. Only an explicit showBuyNum of false
        // hides it.
        if(mDisplayDTO!=null&&!mDisplayDTO.showBuyNum){
            mView.hideView(true);
        }else{
            mView.hideView(false);
                //是否可增加
                canIncrement = mSkuModel.canIncrementBuyNum();
                //是否可减小
                canDecrement = mSkuModel.canDecrementBuyNum();
                buyNumText = "" + mSkuModel.getBuyNum();
                
                long curLimit = mSkuModel.getCurrentBuyLimit();
                int unitBuy = mSkuModel.getUnitBuy();
                // Long.MAX_VALUE means no limit text. For example, unitBuy 3 and limit 10 give
                // "(仅支持3倍购买 限购10件)". With unitBuy 1 and no limit, no tip is built and buyNumTip
                // is cleared.
                buyNumTip = null;
                if(unitBuy > 1 || Long.MAX_VALUE != curLimit) {
                    StringBuilder tipContent = new StringBuilder();
                    tipContent.append("(");
                    if(unitBuy > 1) {
                        tipContent.append("仅支持").append(unitBuy).append("倍购买 ");
                    }
                    if(Long.MAX_VALUE != curLimit) {
                        tipContent.append("限购").append(curLimit).append("件");
                    }                    
                    tipContent.append(")");
                    buyNumTip = tipContent.toString();
                }
                
                mView.setBuyNumText(buyNumText);
                mView.enableIncrementButton(canIncrement);
                mView.enableDecrementButton(canDecrement);
                mView.setBuyNumTip(buyNumTip);
        }
    }

    /**
     * Updates only the text and the decrement button. The increment button and the tip stay as
     * they are until the next full refresh.
     */
    @Override
    public void onBuyNumChanged(long buyNum) {
        if(mView!=null){
            mView.enableDecrementButton(mSkuModel.canDecrementBuyNum());
            mView.setBuyNumText(buyNum+"");
        }
    }

    @Override
    public void destroy() {
        if(mSkuModel!=null){
            mSkuModel.unRegisterBuyNumChangedListener(this);
            mSkuModel = null;
        }
    }

    /**
     * Any SKU change runs a full refresh, which recomputes the limit, unit, buttons and tip from
     * the model.
     */
    @Override
    public void onSkuIdChanged(String skuId, List<String> unmatched) {
        notifyDataSetChanged();
    }
}
