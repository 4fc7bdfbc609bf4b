/*
 * Shows a SKU picker for one cart item in a fragment container and fetches its data over mtop.
 * showSku initializes the detail library once for all instances, replaces any old fragment with a
 * new hidden one, starts the request and shows a progress dialog. Each request's listener holds
 * the fragment and owner it was made for; on success it builds the model and, for non-H5 data,
 * configures and shows the fragment, and any reply dismisses the dialog. A new request or
 * destroySku clears the previous listener, so late replies no longer reach this view.
 */
package com.taobao.android.trade.cart.ui.sku;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.taodetail.TaobaoDetailInitializer;
import com.taobao.android.cart.core.ui.dialog.DialogConfig;
import com.taobao.android.cart.core.utils.CartUtils;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.sku.SkuRequestClient;
import com.taobao.android.detail.sdk.request.sku.SkuRequestParams;
import com.taobao.cun.bundle.cart.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.SkuOutsideNotifyListener;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.view.MainSkuFragment;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The activity must be a FragmentActivity, since the constructor and both fragment helpers cast to
 * it.
 */
public class CartSkuView {

    /**
     * Static and set before init is called, so the detail library is set up once for all
     * instances.
     */
    static private boolean initialized = false;
    /**
     * Set by showProgressDialog and nulled on dismiss, so a second dismiss does nothing.
     */
    protected DialogConfig.DialogHandle progressDialog;
    private MainSkuFragment skuFragment;
    private final Activity activity;
    private final SkuOutsideNotifyListener outsideNotifyListener;
    /**
     * Built only by a successful reply; getSkuTradeVO returns null until then.
     */
    private NewSkuModel skuModel;
    private FragmentManager fragmentManager;
    /**
     * Listener of the latest request; an older one is cleared before being replaced.
     */
    private MtopRequestListenerImpl requestListener;
    private String itemId;
    private String skuId;
    private final String bizSource;

    public CartSkuView(Activity activity, SkuOutsideNotifyListener outsideNotifyListener, String bizSource){
        this.activity = activity;
        this.outsideNotifyListener = outsideNotifyListener;
        fragmentManager = ((FragmentActivity) this.activity).getSupportFragmentManager();
        this.bizSource = bizSource;
    }

    public void showSku(String itemId, String skuId, String areaId) {
        if (!initialized && activity != null) {
            initialized = true;
            TaobaoDetailInitializer.init(activity.getApplicationContext());
        }
        // The fragment is made before the request because the new listener captures the current
        // skuFragment; the ids are stored with null replaced by an empty string.
        showSkuFragment();
        this.itemId = itemId != null ? itemId : "";
        this.skuId = skuId != null ? skuId : "";
        requestSkuData(this.itemId, this.skuId, areaId);
        showProgressDialog();
    }

    protected void showProgressDialog() {
        DialogConfig config = new DialogConfig.Builder().setType(DialogConfig.DialogType.PROGRESS).setShowKeyboard(true).build();
        progressDialog = CartUtils.showDialog(config);
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            CartUtils.dismissDialog(progressDialog);
            progressDialog = null;
        }
    }

    private void showSkuFragment() {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The old fragment loses its listener and is removed in the same transaction that adds the
        // new one, so it stops sending callbacks.
        if (skuFragment != null) {
            skuFragment.setSkuOutsideNotifyListener(null);
            transaction.remove(skuFragment);
        }
        skuFragment = new MainSkuFragment();
        // Added hidden under tag SKU_FRAGMENT; commitAllowingStateLoss lets the commit go through
        // even after the activity state is saved.
        transaction.add(R.id.layout_sku_fragment, skuFragment, "SKU_FRAGMENT").hide(skuFragment);
        transaction.commitAllowingStateLoss();
        // show is called here and again by the listener once data arrives.
        skuFragment.show(fragmentManager);
        if (outsideNotifyListener != null) {
            skuFragment.setSkuOutsideNotifyListener(outsideNotifyListener);
        }
    }

    private void requestSkuData(String itemId, String skuId, String areaId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", itemId);
        params.put("skuId", skuId);
        // Example: showSku(null, "123", "") sends id "" and skuId "123" with no areaId, since
        // areaId is added only when non-empty.
        if (!TextUtils.isEmpty(areaId)) {
            params.put("areaId", areaId);
        }
        // Clearing drops the old listener's owner and fragment, so a reply to an earlier request
        // does nothing.
        if (requestListener != null) {
            requestListener.clear();
            requestListener = null;
        }
        requestListener = new MtopRequestListenerImpl(bizSource, skuFragment, this);
        SkuRequestParams requestParam = new SkuRequestParams(itemId, params);
        SkuRequestClient client = new SkuRequestClient(requestParam, CartUtils.getTtid(),
                requestListener);
        client.execute();
    }

    /**
     * Hides the fragment but keeps it and any pending request; the progress dialog is dismissed.
     */
    public void hideSku() {
        if (skuFragment != null) {
            skuFragment.hide(fragmentManager);
        }
        dismissProgressDialog();
    }

    public NewSkuModel.SkuTradeVO getSkuTradeVO() {
        return skuModel != null ? skuModel.getTradeVO() : null;
    }

    /**
     * false when no fragment exists; otherwise the fragment's own answer.
     */
    public boolean handleBackPressed() {
        return skuFragment != null ? skuFragment.onBackPressed() : false;
    }

    public void destroySku() {
        if (skuFragment != null) {
            // The listener is removed before onDestroy and removal, so no callbacks go out while
            // tearing down.
            skuFragment.setSkuOutsideNotifyListener(null);// 这里的回调就不要回调了
            skuFragment.onDestroy();
            removeSkuFragment();
        }
        if (requestListener != null) {
            requestListener.clear();
            requestListener = null;
        }
    }

    private void removeSkuFragment() {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (skuFragment != null) {
            transaction.remove(skuFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Inner class: it writes the outer skuModel and reads skuId and fragmentManager directly,
     * while the dialog is reached through owner.
     */
    class MtopRequestListenerImpl implements MtopRequestListener {

        private MainSkuFragment skuFragment;
        private CartSkuView owner;
        private final String bizSource;

        public MtopRequestListenerImpl(String bizSource, MainSkuFragment skuFragment, CartSkuView owner) {
            this.bizSource = bizSource;
            this.skuFragment = skuFragment;
            this.owner = owner;
        }

        @Override
        public void onSuccess(Object object) {
            // The casts expect a NodeBundleWrapper on success and an MtopResponse on failure.
            handleSuccess((NodeBundleWrapper) object);
        }

        @Override
        public void onFailure(Object object) {
            handleFailure((MtopResponse) object);
        }

        public void handleSuccess(NodeBundleWrapper wrapper) {
            // owner is null after clear, so replies to replaced or destroyed requests do nothing.
            if (owner != null) {
                owner.dismissProgressDialog();
                // An empty reply only dismisses the dialog; the fragment stays hidden.
                if (wrapper == null || wrapper.bundle == null) {
                    return;
                }
                // skuId is read from the outer view when the reply arrives, so it is the value
                // stored by the latest showSku.
                skuModel = new NewSkuModel(wrapper.bundle, skuId);

                // For H5 data the model is kept for getSkuTradeVO but the native fragment is not
                // shown.
                if (!skuModel.isH5Sku()) {
                    DisplayDTO displayDTO = new DisplayDTO();
                    displayDTO.showArea = false;
                    displayDTO.showBuyNum = false;
                    displayDTO.bottomBarStyle = "bottombar_style_confirm";
                    skuFragment.setDisplayDTO(displayDTO);
                    skuFragment.setSkuModel(skuModel);
                    skuFragment.show(fragmentManager);
                }

            }
        }

        /**
         * Failure only dismisses the dialog; no model is built and skuModel keeps its old value.
         */
        public void handleFailure(MtopResponse mtopResponse) {
            if (owner != null) {
                owner.dismissProgressDialog();
            }
        }

        // 释放对外部对象的引用
        public void clear() {
            // After this, both reply handlers skip all work.
            owner = null;
            skuFragment = null;
        }

    }

}
