/*
 * Drives the seller promotion panel on the cart screen. showGetPromotion records the seller, finds
 * or inflates the PromotionView fragment, shows it and asks CartMtopUtil for the seller's
 * promotions, with this object as the network listener. onSuccess then branches on the request
 * code: code 0 fills the panel with parsed PromotionItems, and code 1 marks a promotion as taken.
 * Both failure callbacks show an error toast. The callbacks use the panel without a null check, so
 * showGetPromotion must have run before any reply arrives.
 */
package com.taobao.cun.bundle.mcart.promotion;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewStub;

import com.taobao.cun.bundle.mcart.mtop.CartMtopUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import com.taobao.cun.bundle.cart.R;
import com.taobao.cun.ui.UIHelper;
import unnamed.CartSession;
import unnamed.PromotionClickHandler;
import unnamed.PromotionItem;
import unnamed.PromotionSelectListener;
import unnamed.PromotionView;
import unnamed.StringUtils2;

public class CartPromotion implements IRemoteBaseListener {

	/**
	 * Codes for the promotion business; showGetPromotion stores PROMOTION_QUERY in
	 * mCurrentBusiness.
	 */
	public static final int MSG_PROMOTION_CLOSE = 10101;
	public static final int MSG_PROMOTION_TAKE = 10102;
	public static final int PROMOTION_QUERY = 10103;
	public static final int PROMOTION_COUPONS = 10104;



	public int mCurrentBusiness;
	private final Activity mActivity;

	private PromotionView mCartPromotionInterface;

	public String sellerId;
	public PromotionItem mCurrentpromotion;
	private String sellerName;

	/**
	 * Session listener that destroy removes from CartSession.
	 */
	private final CartSession.SessionListener mOnLoginNotify = new PromotionClickHandler(this);


	/**
	 * 优惠选择回调
	 *
	 */
	public interface OnPromotionListener {
		void onPromotionSelected(PromotionItem promotion);
	}

	/**
	 * Handed to the panel on every showGetPromotion so that selections made there come back to
	 * this object.
	 */
	private final OnPromotionListener mOnPromotionListener = new PromotionSelectListener(this);


	public CartPromotion(Activity activity) {
		mActivity = activity;
	}

	/**
	 * 显示卖家的优惠信息
	 *
	 * @param sellerId
	 */
	public void showGetPromotion(String sellerId, String sellerName) {
		// Without an activity there is no view to find the panel in, so the call does nothing.
		if(mActivity == null){
			return;
		}

		this.sellerId = sellerId;
		this.sellerName = sellerName;
		mCartPromotionInterface = getPromotionFragment();
		mCartPromotionInterface.setOnPromotionListener(mOnPromotionListener);
		mCartPromotionInterface.show(sellerId, sellerName);
		// The panel is shown before the query is sent; the reply arrives in onSuccess, onError or
		// onSystemError.
		CartMtopUtil.queryPromotions(sellerId, this);
		mCurrentBusiness = PROMOTION_QUERY;
	}

	private PromotionView getPromotionFragment() {
		// On first use the panel container may still be a ViewStub. Inflating it creates the
		// fragment, and later calls find the inflated view instead, so the stub is inflated only
		// once.
		View promotionLayout = mActivity.findViewById(R.id.layout_promotion_fragment);
		if (promotionLayout instanceof ViewStub) {
			((ViewStub) promotionLayout).inflate();
		}
		// Needs mActivity to be a FragmentActivity, otherwise the cast throws ClassCastException.
		return (PromotionView) ((FragmentActivity) mActivity).getSupportFragmentManager()
				.findFragmentById(R.id.fragment_getpromotion);
	}

	/**
	 * 返回键，如果显示优惠则关闭优惠
	 */
	public boolean onPanelKeyDown() {
		// Before the first showGetPromotion there is no panel, so the back key is not consumed.
		return mCartPromotionInterface == null ? false : mCartPromotionInterface
				.onBackKeyDown();
	}

	@Override
	public void onSystemError(int requestCode, MtopResponse response, Object obj) {
		// Falls back to the local failure text when the server message is blank.
		UIHelper.showIconToast(mActivity, com.taobao.cun.R.drawable.toast_error, StringUtils2.defaultIfBlank(response.getRetMsg(),
                    mActivity.getString(R.string.cart_get_promotion_fail)));
	}

	@Override
	public void onSuccess(int requestCode, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object obj) {
		// Code 0 carries the promotion list, with the seller id passed in obj.
		if(requestCode == 0){
			String sellerId = (String) obj;
			JSONArray promotions = null;
			JSONObject dataJson = mtopResponse.getDataJsonObject();
			if (dataJson != null) {
				promotions = dataJson.optJSONArray("result");
			}
			List<PromotionItem> promotionsres = new ArrayList<>();
			if (promotions != null) {
				for (int i = 0; i < promotions.length(); i++) {
					// Entries that parse to null are skipped. For example, a result of three
					// entries with one unparsable entry gives two items, each tagged with the
					// seller and marked changed.
					PromotionItem promotion = PromotionItem.parse(promotions.optJSONObject(i));
					if (promotion != null) {
						promotion.setSellerId(sellerId);
						promotion.setChanged(true);
						promotionsres.add(promotion);
					}
				}
			}
			// An empty list is still passed to the panel after the no-promotion toast.
			if (promotionsres.size() <= 0) {
				UIHelper.showIconToast(mActivity, com.taobao.cun.R.drawable.toast_info, mActivity
						.getString(R.string.cart_no_promotion));
			}
			mCartPromotionInterface.setData(promotionsres);
			return;
		} else if (requestCode == 1) {
			String sellerId = (String) obj;
			// obj is the activity id of the promotion taken (see CartMtopUtil.applyPromotion).
			mCartPromotionInterface.setHasTake(sellerId, true);
			UIHelper.showIconToast(mActivity, com.taobao.cun.R.drawable.toast_success, mActivity
					.getString(R.string.cart_get_promotion_success));
		}
	}

	@Override
	public void onError(int requestCode, MtopResponse mtopResponse, Object obj) {
		UIHelper.showIconToast(mActivity, com.taobao.cun.R.drawable.toast_error, StringUtils2.defaultIfBlank(mtopResponse.getRetMsg(),
                    mActivity.getString(R.string.cart_get_promotion_fail)));
	}

	/**
	 * 注销登录通知监听。
	 */
	public void destroy() {
		CartSession.removeListener(mOnLoginNotify);
	}

}
