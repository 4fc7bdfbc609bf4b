/*
 * Hosts the promotion panel as a support Fragment and forwards each CartPromotionInterface call to
 * a CartPromotionUIManager created in onCreate. The manager inflates the layout in onCreateView
 * and looks up its views once the activity is created. onDestroy releases the manager and sets it
 * to null, so later calls are ignored and onBackKeyDown returns false.
 */
package com.taobao.android.cart.core.promotion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.cart.core.R;
import com.taobao.cart.protocol.model.CartShopComponent;

import java.util.List;

import mtopclass.com.taobao.mtop.cart.querypromotion.PromotionInfo;

/**
 * Getpromotion 宿主 Fragment；
 */
public class CartPromotionFragment extends Fragment implements CartPromotionInterface {


    private CartPromotionUIManager mCartPromotionUIManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before onCreateView, which delegates inflation to it.
        mCartPromotionUIManager = new CartPromotionUIManager(this, R.layout.cart_promotion_fragment);
        mCartPromotionUIManager.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mCartPromotionUIManager.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View lookup waits until here because it reads the fragment's root view, which exists
        // only after onCreateView.
        mCartPromotionUIManager.onViewCreated(savedInstanceState);
    }

    @Override
    public void setData(List<PromotionInfo> promotionInfos) {
        if (mCartPromotionUIManager != null) {
            mCartPromotionUIManager.setData(promotionInfos);
        }
    }

    /**
     * Not part of CartPromotionInterface, so callers need a CartPromotionFragment reference to use
     * it.
     */
    public void setHasTake(String promotionId, boolean on) {
        if (mCartPromotionUIManager != null) {
            mCartPromotionUIManager.setHasTake(promotionId, on);
        }
    }

    @Override
    public void show(CartShopComponent shopComponet) {
        if (mCartPromotionUIManager != null) {
            mCartPromotionUIManager.show(shopComponet);
        }
    }

    @Override
    public void onDestroy() {
        if (mCartPromotionUIManager != null) {
            // Release clears the adapter's list and drops the manager's reference to this
            // fragment.
            mCartPromotionUIManager.release();
            mCartPromotionUIManager = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackKeyDown() {
        return mCartPromotionUIManager == null ? false : mCartPromotionUIManager.handleBackKey();
    }

    @Override
    public void setOnPromotionListener(CartPromotion.OnPromotionListener promotionListener) {
        if (mCartPromotionUIManager != null) {
            mCartPromotionUIManager.setPromotionListener(promotionListener);
        }
    }
}
