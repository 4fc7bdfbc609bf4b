/*
 * Controls the delivery-area section of the SKU panel. `notifyDataSetChanged` shows or hides it
 * from the display settings and the model's area-sale flags. `getSupportAreaList` loads the areas
 * one level at a time: it first looks in a cache keyed by parent query, and on a miss sends a
 * network request. The request's listener writes `mSupportedAreas`, shows the choices and fills
 * the cache, so lookup and callbacks share that field and the cache. `onChoseAreaBtnClicked`
 * starts the process at the root with level 0.
 */
package com.taobao.tao.sku.presenter.area;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.area.AreaInfoNewModel;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.area.QueryCSupportedAreaListRequestClient;
import com.taobao.android.detail.sdk.request.area.QuerySupportedAreaListRequestClient;
import com.taobao.android.detail.sdk.request.area.QuerySupportedAreaListRequestParams;
import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.tao.sku.presenter.base.BasePresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.area.IAreaView;

import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class AreaPresenter extends BasePresenter implements IAreaPresenter {
    
    private IAreaView mView;
    /**
     * Cache key for the top-level list, used whenever the parent's query is empty.
     */
    private final String root = "root";
    /**
     * The most recently looked-up or fetched list; `setSupportedAreas` shows this field, not a
     * parameter.
     */
    private List<AreaNewItemVO> mSupportedAreas;
    /**
     * Created lazily by `getSupportAreaList` before any request, so the listener can write to it;
     * entries are never removed.
     */
    private HashMap<String, List<AreaNewItemVO>> mSupportedAreasCache = null;
    private FetchSupportAreaRequestListener mSupportAreaRequestListener;

    public AreaPresenter(IAreaView view) {
        this.mView = view;
    }
    
    @Override
    public void notifyDataSetChanged() {
        // Hides when the display settings turn the area off, when there is no model, or when the
        // model allows neither Taobao nor Tmall area sale. Otherwise it shows and displays the
        // current area name. A null display setting does not hide the section.
        if(mView != null)
        {
            if(mDisplayDTO != null
                    && !mDisplayDTO.showArea)
            {
                mView.hideView(true);
            }else if( mSkuModel == null){
                mView.hideView(true);
            }else{
                if (!mSkuModel.isAreaSaleTaobao() && !mSkuModel.isAreaSaleTMall()) {
                    mView.hideView(true);
                }else{
                    mView.hideView(false);
                    mView.setSelectedArea(mSkuModel.getCurrentAreaName());
                }
            }
        }
    }

    @Override
    public void onChoseAreaBtnClicked() {
        getSupportAreaList(null,0);
    }
    
    /**
     * Does nothing without a model. A null parent becomes a placeholder with an empty query, which
     * selects the root cache key.
     */
    public void getSupportAreaList(AreaNewItemVO parentArea, int level){
        if (mSkuModel != null) {
            if(null == parentArea){
                parentArea = new AreaNewItemVO();
                parentArea.query = "";
                parentArea.text = "";
                parentArea.leaf = true;
            }
            if(mSupportedAreasCache==null)
                mSupportedAreasCache = new HashMap<String, List<AreaNewItemVO>>();
            // Empty query reads the root entry; query "0" can fall back to the parent's own
            // `branches`, storing them under "0"; any other query reads only the cache.
            if (TextUtils.isEmpty(parentArea.query)) {
                mSupportedAreas = mSupportedAreasCache.get(root);
            } else if ("0".equals(parentArea.query)){
                mSupportedAreas = mSupportedAreasCache.get(parentArea.query);
                if(mSupportedAreas==null || mSupportedAreas.size() == 0){
                    if(parentArea.branches == null || parentArea.branches.size() == 0){
                        // The error is shown, but the list is still empty, so the request below
                        // runs too.
                        if(mView != null)mView.showGetAllAreaError("获取地址信息失败");
                    }else{
                        mSupportedAreas = parentArea.branches;
                        mSupportedAreasCache.put(parentArea.query,mSupportedAreas);
                    }
                }
            } else {
                mSupportedAreas = mSupportedAreasCache.get(parentArea.query);
            }
            // On a cache miss, a request is sent with the item id and the parent's query. Taobao
            // area-sale items use the C-client request; all others use the general client.
            if (mSupportedAreas == null || mSupportedAreas.isEmpty()) {
                // Each request gets its own listener, so a response still in flight is shown and
                // cached with its own request's level and parent. Only the newest is kept here;
                // the client holds its listener weakly, so an earlier response may be dropped.
                mSupportAreaRequestListener = new FetchSupportAreaRequestListener();
                mSupportAreaRequestListener.setLevel(level);
                mSupportAreaRequestListener.setParentArea(parentArea);
                QuerySupportedAreaListRequestParams queryParams = new QuerySupportedAreaListRequestParams(mSkuModel.getItemId(), parentArea.query);
                if (mSkuModel.isAreaSaleTaobao()) {
                    new QueryCSupportedAreaListRequestClient(queryParams,CommonUtils.getTtid() , mSupportAreaRequestListener).execute();
                } else {
                    new QuerySupportedAreaListRequestClient(queryParams, CommonUtils.getTtid(), mSupportAreaRequestListener).execute();
                }
            } else {
                // A cache hit shows the choices at once, with no request.
                setSupportedAreas(level , parentArea);
            }
        }
    }

    @Override
    public boolean onBack()
    {
        if(mView != null)
        {
            // The view decides whether the back press is consumed, for example by closing its
            // chooser.
            return mView.back();
        }
        return false;
    }
  
    /**
     * An empty or null list shows nothing here; callers show errors themselves.
     */
    private void setSupportedAreas(int level , AreaNewItemVO parentArea) {
        if (mView != null && !CheckUtils.isEmpty(mSupportedAreas)) {
            mView.showAreasChoice(mSupportedAreas , level , parentArea);
        }
    }
    
    class FetchSupportAreaRequestListener implements MtopRequestListener {
        private int level;
        private AreaNewItemVO parentArea;

        private FetchSupportAreaRequestListener() {
        }
        
        @Override
        public void onFailure(Object response) {
            handleFailure((MtopResponse)response);
        }

        @Override
        public void onSuccess(Object response) {
            handleSuccess((AreaInfoNewModel)response);
        }
        
        public void setLevel(int l){
            this.level = l;
        }
        
        public void setParentArea(AreaNewItemVO parentAreaVO){
            this.parentArea = parentAreaVO;
        }
        
        /**
         * A null model or empty branches shows an error and caches nothing. Otherwise it shows the
         * choices, then caches them under the parent's query, or under the root key when the
         * parent is null or its query is empty.
         */
        public void handleSuccess(AreaInfoNewModel model){
            if(null == model){
                if(mView != null)mView.showGetAllAreaError("获取地址信息失败");
                return;
            }
            mSupportedAreas = model.branches;
            if(!CheckUtils.isEmpty(mSupportedAreas)){
                setSupportedAreas(level, parentArea);
                if(parentArea!=null&&!TextUtils.isEmpty(parentArea.query))
                    mSupportedAreasCache.put(parentArea.query, mSupportedAreas);
                else
                    mSupportedAreasCache.put(root, mSupportedAreas);
            }else{
                if(mView != null)mView.showGetAllAreaError("获取地址信息失败");
            }
        }
        
        public void handleFailure(MtopResponse res){
            // Every failure shows the same error message, whatever the response contains.
            if(mView != null)mView.showGetAllAreaError("获取地址信息失败");
        }
    };
}
