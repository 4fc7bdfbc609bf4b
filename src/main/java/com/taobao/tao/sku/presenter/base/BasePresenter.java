/*
 * Holds the state that the SKU presenters share: the SKU model, display settings, tracking
 * parameters and an Android context. Each setter is a plain assignment, so null is accepted and
 * replaces the earlier value. The back and lifecycle hooks do nothing until a subclass overrides
 * them.
 */
package com.taobao.tao.sku.presenter.base;

import android.content.Context;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;

import java.util.Map;

public abstract class BasePresenter implements IBasePresenter{
    public NewSkuModel mSkuModel;
    protected Context mContext;
    public DisplayDTO mDisplayDTO;
    public Map<String, String> mMandatoryTrackParams;
    
    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        mSkuModel = skuModel;
    }

    @Override
    public void setMandatoryTrackParams(Map<String, String> mandatoryTrackParams) {
        mMandatoryTrackParams = mandatoryTrackParams;
    }

    @Override
    public void setDisplayDTO(DisplayDTO mDisplayDTO) {
        this.mDisplayDTO = mDisplayDTO;
    }

    /**
     * By default the back event is not consumed.
     */
    @Override
    public boolean onBack() {
        return false;
    }
    
    @Override
    public void onVisible(){
        
    }
    
    @Override
    public void onInvisible(){
        
    }
    
    /**
     * This setter is not in IBasePresenter, so callers need a BasePresenter reference to set the
     * context.
     */
    public void setContext(Context context){
        mContext = context;
    }

    @Override
    public void destroy() {
        
    }
}
