/*
 * Hosts the promotion panel as a fragment. Every PromotionView call and lifecycle step is
 * forwarded to a CartPromotionPanel that onCreate builds with the promotion layout. Calls made
 * before onCreate or after onDestroy find no panel and do nothing. CartPromotion must therefore
 * reach this fragment after it has been created, or the listener and data it sets are dropped.
 */
package com.taobao.cun.bundle.mcart.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.trade.cart.BaseFragment;

import java.util.List;

import com.taobao.cun.bundle.cart.R;
import unnamed.CartPromotionPanel;
import unnamed.PromotionItem;
import unnamed.PromotionView;

public class CartPromotionFragment extends BaseFragment implements PromotionView {
	private CartPromotionPanel mCartPromotionUIManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The panel must exist before onCreateView, which delegates view creation to it.
		mCartPromotionUIManager = new CartPromotionPanel(this, R.layout.cart_promotion_fragment);
		mCartPromotionUIManager.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return mCartPromotionUIManager.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The panel finishes its view setup once the activity is created.
		mCartPromotionUIManager.onViewCreated(savedInstanceState);
	}

	@Override
	public void setData(List<PromotionItem> promotions) {
		if (mCartPromotionUIManager != null) {
			mCartPromotionUIManager.setPromotions(promotions);
		}
	}

	@Override
	public void setHasTake(String promotionId, boolean hasTake) {
		if (mCartPromotionUIManager != null) {
			// A taken promotion is reflected through the panel header.
			mCartPromotionUIManager.setHeader(promotionId, hasTake);
		}
	}

	@Override
	public void show(String sellerId, String sellerName) {
		if (mCartPromotionUIManager != null) {
			// Only the seller name reaches the panel; sellerId is not passed on.
			mCartPromotionUIManager.show(sellerName);
		}
	}

	@Override
	public void onDestroy() {
		if (mCartPromotionUIManager != null) {
			// Released and cleared before super.onDestroy, so any later PromotionView call is
			// ignored.
			mCartPromotionUIManager.release();
			mCartPromotionUIManager = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onBackKeyDown() {
		// Returns what the panel reports from hiding itself, and false when no panel exists.
		return mCartPromotionUIManager == null ? false : mCartPromotionUIManager.hideIfVisible();
	}

	@Override
	public void setOnPromotionListener(CartPromotion.OnPromotionListener promotionListener) {
		if (mCartPromotionUIManager != null) {
			mCartPromotionUIManager.setPromotion(promotionListener);
		}
	}
}
