/*
 * Hosts the main SKU selection screen as a fragment and connects it to a MainController and to an
 * outside listener. The content view can be inflated ahead of time by newDialogInstance, and
 * onCreateView reuses it. loadData creates the controller once and gives it the display data, the
 * content view and the tracking params; later setters pass new values on only if the controller
 * already exists. Buy, cart, finish, area and recommend actions become numbered listener
 * notifications, while lifecycle and visibility callbacks flush or reload the large-image popup.
 */
package com.taobao.tao.sku.view;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar3;
import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.entity.dto.SkuTradeDTO;
import com.taobao.tao.sku.presenter.MainController;
import com.taobao.tao.sku.view.base.BaseSkuFragment;
import com.taobao.tao.sku.widget.SkuSingleScalePopWindow;

import java.util.Map;

public class MainSkuFragment extends BaseSkuFragment implements IMainView {

    public static final String TAG = "MainSkuFragment";

    /**
     * Created lazily in loadData and null until then, which is why every forwarding setter checks
     * it first.
     */
    MainController mController;
    /**
     * Either pre-inflated by newDialogInstance or inflated in onCreateView; the same instance is
     * returned each time the fragment's view is created.
     */
    View mDialogView;
    private Application mApp;
    /**
     * One popup is reused across viewLargeImage calls; onDestroy releases it and sets it back to
     * null.
     */
    private SkuSingleScalePopWindow mScalePop = null;

    public static MainSkuFragment newDialogInstance(Context context) {
        MainSkuFragment fragment = new MainSkuFragment();
        // Inflated with no parent so it can be attached later to whatever container the fragment
        // is placed in.
        fragment.mDialogView = LayoutInflater.from(context).inflate(R.layout.taosku_fragment_main,null,false);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A reused view may still be attached to the parent from an earlier creation; it is
        // detached first because Android throws when a view that already has a parent is added to
        // another.
        if(mDialogView != null){
            ViewGroup ancestor = (ViewGroup) mDialogView.getParent();
            if (ancestor != null) {
                ancestor.removeView(mDialogView);
            }
        }else{
            mDialogView = inflater.inflate(R.layout.taosku_fragment_main,container,false);
        }
        return mDialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Application context kept for building the large-image popup in viewLargeImage.
        mApp = getActivity().getApplication();
    }

    @Override
    public void loadData() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The first call builds the controller and initialises it with the display data and
        // content view held by the base class; later calls skip this and only pass the current SKU
        // model.
        if(mController == null){
            mController = new MainController(this);
            mController.init(mDisplayDTO,mSkuContentView);
            mController.setTrackParams(mMandatoryTrackParams);
        }
        mController.setModel(mSkuModel);
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
        // Before loadData has run, only the base class stores the value, and it reaches the
        // controller later through init.
        if(mController != null){
            mController.setDisplayDTO(displayDTO);
        }
    }

    @Override
    public void onStart() {
        // The popup image is reloaded here and flushed in onStop, so the image the popup holds
        // follows the fragment's started state.
        reloadImage();
        super.onStart();
    }

    @Override
    public void onStop() {
        flushImage();
        super.onStop();
    }

    @Override
    public void viewLargeImage(SkuImageVO skuImageVO) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        try {
            // The first request creates and shows the popup with the given image; later requests
            // reuse it and only swap the URL and description.
            if (mScalePop == null) {
                mScalePop = new SkuSingleScalePopWindow(mApp, mRootView
                        , skuImageVO);
                mScalePop.show();
            } else {
                // 重新设置图片、标题
                mScalePop.setImageUrl(skuImageVO.mImgUrl);
                mScalePop.setImageDesc(skuImageVO.mDesc);
                mScalePop.show();
            }
        } catch (Throwable e) {

        }
    }

    public void flushImage() {

        if (mScalePop != null) {
            mScalePop.flushImage();
        }
    }

    public void reloadImage() {

        try {
            // Only a popup that is currently shown is reloaded; a hidden one keeps its flushed
            // state.
            if (mScalePop != null && mScalePop.isshow()) {
                mScalePop.reloadImage();
            }
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.setSkuModel(skuModel);
        if(mController != null){
            mController.setModel(mSkuModel);
        }
    }

    @Override
    public void setMandatoryTrackParams(Map<String, String> params) {
        super.setMandatoryTrackParams(params);
        if(mController != null){
            mController.setTrackParams(params);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed first if still shown, then destroyed and dropped, so a later viewLargeImage
        // would build a new popup.
        if (mScalePop != null) {
            if (mScalePop.isshow()) {
                mScalePop.dismiss();
            }
            mScalePop.destory();
            mScalePop = null;
        }
        super.onDestroy();
    }

    @Override
    public void naviToBuy() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if(mListener != null){
            // The listener gets code 1 with a snapshot of the current choice; naviToCart and
            // finishSku send the same snapshot with codes 2 and 4.
            SkuTradeDTO tradeDTO = getTradeDTO();
            mListener.notify(1,tradeDTO);
        }
    }

    @Override
    public void naviToCart() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if(mListener != null){
            SkuTradeDTO tradeDTO = getTradeDTO();
            mListener.notify(2,tradeDTO);
        }
    }

    @Override
    public void finishSku() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if(mListener != null){
            SkuTradeDTO tradeDTO = getTradeDTO();
            mListener.notify(4,tradeDTO);
        }
    }

    @Override
    public void setArea(String areaId) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if(mListener != null){
            // The area is passed as a Bundle under the key "areaId" with code 6, not as a trade
            // DTO.
            Bundle bundle = new Bundle();
            bundle.putString("areaId",areaId);
            mListener.notify(6,bundle);
        }
    }

    private SkuTradeDTO getTradeDTO(){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        SkuTradeDTO tradeDTO = new SkuTradeDTO();
        // Without a SKU model the DTO is returned with its fields left at their defaults.
        if(mSkuModel != null) {
            tradeDTO.skuId = mSkuModel.getSkuId();
            tradeDTO.itemId = mSkuModel.getItemId();
            tradeDTO.buyNum = mSkuModel.getBuyNum();
            tradeDTO.serviceIdList = mSkuModel.getCheckedServiceIdList();
        }
        return tradeDTO;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (mController != null) {
            mController.onVisible();
        }
        reloadImage();
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        if (mController != null) {
            mController.onInvisible();
        }
        flushImage();
    }

    @Override
    public boolean onBackPressed() {
        // The controller gets the first chance to handle back; if it returns true the base handler
        // is not called, and with no controller or a false result the base class decides.
        return mController == null ? super.onBackPressed() : (mController.back() || super.onBackPressed());

    }

    @Override
    public void naviToRecommend() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        if(mListener != null){
            // Code 7 is sent with no payload.
            mListener.notify(7,null);
        }
    }

}
