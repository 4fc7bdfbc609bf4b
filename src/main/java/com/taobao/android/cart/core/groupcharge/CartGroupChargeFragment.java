/*
 * Fragment that hosts the group-charge panel and forwards each lifecycle call to a
 * CartGroupChargeUIManager. The manager is created in onCreate, inflates the layout in
 * onCreateView, sets up its views in onActivityCreated, and is destroyed and dropped in onDestroy.
 * show and onBackKeyDown check that the manager still exists, so after onDestroy they do nothing
 * or return false.
 */
package com.taobao.android.cart.core.groupcharge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.promotion.CartPromotion;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupChargeTotalData;

/**
 * Desc: 凑单Fragment
 */

public class CartGroupChargeFragment extends Fragment {

    private CartGroupChargeUIManager mGroupChargeUIManager;

    public CartGroupChargeFragment() {
        //no-op
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onCreateView and onActivityCreated, so those two
        // can use the manager without a null check.
        mGroupChargeUIManager = new CartGroupChargeUIManager(
                this, R.layout.cart_group_charge_fragment);
        mGroupChargeUIManager.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mGroupChargeUIManager.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGroupChargeUIManager.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so that later show or back-key calls see null and do
        // nothing.
        if (mGroupChargeUIManager != null) {
            mGroupChargeUIManager.onDestroy();
            mGroupChargeUIManager = null;
        }
        super.onDestroy();
    }

    /**
     * 显示凑单
     */
    public void show(GroupChargeTotalData allData) {
        if (mGroupChargeUIManager != null) {
            mGroupChargeUIManager.show(allData);
        }
    }


    public boolean onBackKeyDown() {
        // Returns false once destroyed, so the back key is then left to the activity.
        return mGroupChargeUIManager == null ? false : mGroupChargeUIManager.handleBackKey();
    }

    public void setOnPromotionListener(CartPromotion.OnPromotionListener promotionListener) {
        if (mGroupChargeUIManager != null) {
        }
    }
}
