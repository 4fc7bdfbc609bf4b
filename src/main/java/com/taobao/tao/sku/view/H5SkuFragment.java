/*
 * Shows the SKU selector as a web page in a WVWebView and turns events from the message hub into
 * notifications to the fragment's listener. setSkuModel creates the hub if needed, stashes it with
 * the model in HybridSkuHelper and loads the model's H5 URL; loadData does nothing until both the
 * web view and the model are set. onEvent, registered on the hub as a preprocessor, updates the
 * model's H5 parameters or notifies the listener, and onDestroy releases the hub, the web view and
 * the stash.
 */
package com.taobao.tao.sku.view;

import android.content.Context;
import android.os.Bundle;
import android.taobao.windvane.webview.WVWebView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.sku.R;
import com.taobao.browser.utils.BrowserCommonUtil;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.message.ISkuMessageConsumer;
import com.taobao.tao.sku.control.message.ISkuMessageHub;
import com.taobao.tao.sku.control.message.SkuMessageHub;
import com.taobao.tao.sku.view.base.BaseSkuFragment;
import com.taobao.tao.sku.widget.hybrid.HybridSkuHelper;

import java.util.Map;

public class H5SkuFragment extends BaseSkuFragment implements ISkuMessageConsumer{

    /**
     * Set only by newDialogInstance; when present, onCreateView returns it instead of inflating a
     * new layout.
     */
    View mDialogView;
    private WVWebView mWebView;
    protected ISkuMessageHub mMessageHub;

    public static H5SkuFragment newDialogInstance(Context context){
        H5SkuFragment fragment = new H5SkuFragment();
        fragment.mDialogView = LayoutInflater.from(context).inflate(R.layout.taosku_fragment_hybrid, null, false);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded the same way as in setSkuModel, so only one hub is made whichever of the two
        // runs first.
        if(mMessageHub == null){
            mMessageHub = new SkuMessageHub();
            mMessageHub.addPreprocessor(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ViewGroup parent;
        if(mDialogView != null) {
            // A reused dialog view may still sit in an earlier parent; it is detached first
            // because a view can have only one parent.
            parent = (ViewGroup) mDialogView.getParent();
            if(parent != null){
                parent.removeView(mDialogView);
            }
            return mDialogView;
        }

        return inflater.inflate(R.layout.taosku_fragment_hybrid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is the view returned by onCreateView; the cast requires skucard_content to be
        // a WVWebView.
        mWebView = (WVWebView) getView().findViewById(R.id.skucard_content);
    }

    @Override
    public void setSkuModel(NewSkuModel model) {
        super.setSkuModel(model);
        if(mMessageHub == null){
            mMessageHub = new SkuMessageHub();
            mMessageHub.addPreprocessor(this);
        }
        //这里直接用messsagehub的consumer即可
        HybridSkuHelper.stash(new HybridSkuHelper.HybridSkuInfoWrapper(mMessageHub , model));
        // If onViewCreated has not run yet, mWebView is still null and this load is skipped.
        loadData();
    }

    @Override
    protected void loadData() {
        if(mWebView == null || mSkuModel == null) return;//防止webview本身被销毁
        String skuurl = mSkuModel.getH5SkuUrl();
        if(!TextUtils.isEmpty(skuurl)){
            skuurl = BrowserCommonUtil.adaptUrl(skuurl);
            mWebView.loadUrl(skuurl);
        }
    }

    @Override
    public void onDestroy() {
        if(mMessageHub != null){
            // Both are nulled after being destroyed so later calls see null instead of a released
            // object; a later setSkuModel would build a fresh hub.
            mMessageHub.destroy();
            mMessageHub = null;
        }
        if(mWebView != null){
            mWebView.destroy();
            mWebView = null;
        }
        HybridSkuHelper.unstash();
        super.onDestroy();
    }

    @Override
    public boolean onEvent(int event, Object arg0) {
        // Every event counts as consumed, unknown ones included, except event 10 with an argument
        // that is not a Map.
        boolean isConsumed = true;
        switch(event){
            case 5:
            case 6:
            case 7:{
                mSkuModel.getH5SkuModel().e = true;
                boolean mConfirmActionVisible = false;
                boolean mConfirmBuyVisible = false;
                // The bottom bar style chooses the notification, and a buy style wins over an
                // add-to-cart style; with no display DTO or an empty style, both flags stay false
                // and 3 is sent.
                if(mDisplayDTO != null && !TextUtils.isEmpty(mDisplayDTO.bottomBarStyle)){
                    if("bottombar_style_confirm_addcart".equals(mDisplayDTO.bottomBarStyle) || "bottombar_style_addcartonly".equals(mDisplayDTO.bottomBarStyle)){
                        mConfirmActionVisible = true;
                    }

                    if("bottombar_style_confirm_buy".equals(mDisplayDTO.bottomBarStyle) || "bottombar_style_buyonly".equals(mDisplayDTO.bottomBarStyle)){
                        mConfirmBuyVisible = true;
                    }
                }
                // 1: buy, 2: add to cart, 3: close
                if(mConfirmBuyVisible){
                    mListener.notify(1 , null);
                }else if(mConfirmActionVisible){
                    mListener.notify(2 , null);
                }else{
                    mListener.notify(3 , null);
                }
                break;
            }
            case 10:{
                if(arg0 instanceof Map){
                    Map<String, String> params = (Map)arg0;
                    mSkuModel.updateH5SkuParams(params);
                }else{
                    isConsumed = false;
                }
                break;
            }
            case 11:{
                boolean shouldRefresh = true;
                if(arg0 instanceof Map){
                    Map<String,String> params = (Map<String, String>) arg0;
                    mSkuModel.updateH5SkuParams(params);
                    String viewNames = params.get("viewNames");
                    // Refresh is requested only when viewNames contains "mainsku" or "buttonbar";
                    // a Map without viewNames updates the params but does not refresh, while an
                    // argument that is not a Map refreshes without updating.
                    shouldRefresh = viewNames != null && (viewNames.contains("mainsku") || viewNames.contains("buttonbar"));
                }
                // 5: refresh
                if(shouldRefresh && mListener != null){
                    mListener.notify(5 , null);
                }
                break;
            }
            case 8:{
                if(mListener != null){
                    mListener.notify(3 , null);
                }
                break;
            }
            default :
                break;
        }
        return isConsumed;
    }
}
