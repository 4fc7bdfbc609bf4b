/*
 * Drives the shop promotion panel from the cart. showGetPromotion inflates the panel's fragment,
 * attaches the take listener, shows the panel for the shop and starts a query for the seller's
 * promotions. Results come back through the IRemoteBaseListener callbacks, tagged with request
 * type 0 for a query or 1 for a take. mCurrentBusiness, mCartShopComponent and mCurrentpromotion
 * record the last request so that onLoginSuccess can send it again after an invalid session forces
 * a login. destroy unregisters that login callback.
 */
package com.taobao.android.cart.core.promotion;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.business.CartGetBaseInfo;
import com.taobao.android.cart.core.core.CartGlobalCore;
import com.taobao.android.cart.core.utils.CartUtils;
import com.taobao.cart.protocol.model.CartShopComponent;
import com.taobao.cart.protocol.track.CartTrack;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.List;

import mtopclass.com.taobao.mtop.cart.querypromotion.PromotionInfo;
import mtopclass.com.taobao.mtop.cart.querypromotion.QueryPromotionResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Getpromotion UI模块操作类
 */
public class CartPromotion implements IRemoteBaseListener {

    public static final int MSG_PROMOTION_CLOSE = 10101;

    public static final int MSG_PROMOTION_TAKE = 10102;

    /**
     * Values stored in mCurrentBusiness to tell onLoginSuccess which request to send again; they
     * differ from the request types 0 and 1 that the callbacks receive.
     */
    public static final int PROMOTION_QUERY = 10103;
    public static final int PROMOTION_COUPONS = 10104;

    /**
     * 数据数据回调接口
     */
    public interface OnPromotionListener {
        /**
         * 选中可领取的优惠活动
         *
         * @param promotionInfo
         */
        void onPromotionSelected(PromotionInfo promotionInfo);
    }

    /**
     * 对应的Activity
     */
    private final Activity mActivity;
    /**
     * 基本信息管理，如登录信息等
     */
    private CartGetBaseInfo mCartGetBaseInfo;

    /**
     * 接口
     */
    private CartPromotionInterface mCartPromotionInterface;

    /**
     * Base info comes from the global core; if the core is absent, mCartGetBaseInfo stays null and
     * both showGetPromotion and the take listener do nothing.
     */
    public CartPromotion(Activity activity) {
        mActivity = activity;
        CartGlobalCore core = CartGlobalCore.getInstance2();
        if (core != null) {
            mCartGetBaseInfo = core.getBaseInfo();
        }
    }

    /**
     * 当前操作场景
     */
    private int mCurrentBusiness;
    /**
     * 当前的点击领取优惠的活动
     */
    private PromotionInfo mCurrentpromotion;

    /**
     * Shop of the last query, kept so the query can be rebuilt after a login.
     */
    private CartShopComponent mCartShopComponent;

    /**
     * 触发领取优惠操作,准备UI功能，初始化控件
     */
    public void showGetPromotion(CartShopComponent shopComponent) {
        // Without base info there is no user id to query with, so the panel is not shown at all.
        if (mCartGetBaseInfo == null || mActivity == null) {
            return;
        }

        // The fragment is looked up on each call and the listener attached again, so a fragment
        // that was created later still gets it.
        mCartPromotionInterface = getPromotionFragment();
        mCartPromotionInterface.setOnPromotionListener(mOnPromotionListener);
        mCartPromotionInterface.show(shopComponent);

        // The seller id becomes a string by concatenation; CartPromotionBusiness also sets it as
        // the request context, which onSuccess reads back from arg.
        CartPromotionBusiness.queryPromotion(mCartGetBaseInfo.getUserId(),
                                             "" + shopComponent.getShopComponent().getSellerId(),
                                             this);
        // Recorded after the request is sent, so a session failure on this query makes
        // onLoginSuccess repeat the query.
        mCurrentBusiness = PROMOTION_QUERY;
        mCartShopComponent = shopComponent;
    }

    /**
     * 获取PromotionFragment所在的控件管理类
     */
    private CartPromotionInterface getPromotionFragment() {
        // On the first call the stub is still in the layout and is inflated; afterwards it is no
        // longer found as a ViewStub, so it is not inflated a second time.
        View fragmentStub = mActivity.findViewById(R.id.layout_promotion_fragment);
        if (fragmentStub instanceof ViewStub) {
            ((ViewStub) fragmentStub).inflate();
        }
        // Requires the activity to be a FragmentActivity and the fragment to implement
        // CartPromotionInterface; otherwise the casts throw ClassCastException.
        return (CartPromotionInterface)((FragmentActivity)mActivity).getSupportFragmentManager()
                                                                                   .findFragmentById(R.id.fragment_getpromotion);
    }

    /**
     * 点击优惠券信息列表
     */
    private final OnPromotionListener mOnPromotionListener = new OnPromotionListener() {

        @Override
        public void onPromotionSelected(PromotionInfo promotionInfo) {
            // A null promotion or missing base info is ignored; otherwise the tapped item is kept
            // so a login retry can repeat the take request.
            if (promotionInfo != null && null != mCartGetBaseInfo) {
                mCurrentpromotion = promotionInfo;
                CartPromotionBusiness.requestBonusOrCoupon(mCartGetBaseInfo.getUserId(),
                                                           promotionInfo.getActivityId(),
                                                           promotionInfo.getSellerId(),
                                                           promotionInfo.getType(),
                                                           CartPromotion.this);
                mCurrentBusiness = PROMOTION_COUPONS;
            }

        }
    };

    /**
     * 点击返回按钮，执行返回操作
     */
    public boolean onPanelKeyDown() {
        // Returns true when the panel handled the back key; it returns false when no panel has
        // been set up yet.
        return mCartPromotionInterface == null ? false : mCartPromotionInterface.onBackKeyDown();
    }

    /**
     * 业务处理成功回调方法
     *
     * @param requestType 业务标记：0 查询优惠，1 领取优惠
     */
    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo confirmCartResponse, Object arg) {
        // Request type 0 is the query started in showGetPromotion; type 1 is a bonus or coupon
        // take.
        if (requestType == 0) {

            final String sellerId = (String)arg;
            // Assumes a type 0 response is a QueryPromotionResponse with non-null data.
            final List<PromotionInfo> promotions = ((QueryPromotionResponse) confirmCartResponse).getData().getResult();
            if (promotions != null && promotions.size() > 0) {
                for (PromotionInfo item : promotions) {
                    // Each item gets the seller id of the query, because the take request sends
                    // promotionInfo.getSellerId().
                    item.setSellerId(sellerId);
                }
            } else {
                CartUtils.showToast(mActivity,
                                       R.string.cart_no_promotion,
                                       Toast.LENGTH_SHORT);
            }
            // Called even for an empty or null list, so the panel's list is replaced and shows no
            // rows in that case.
            mCartPromotionInterface.setData(promotions);

        } else if (requestType == 1) {
            CartUtils.showToast(mActivity,
                                   R.string.cart_get_promotion_success,
                                   Toast.LENGTH_SHORT);
            // A successful take is reported to the tracker as event 1.
            CartGlobalCore core = CartGlobalCore.getInstance2();
            if (core != null) {
                CartTrack cartTrack = core.getCartTrack();
                if (cartTrack != null) {
                    cartTrack.trackEvent(1);
                }
            }
        }
    }

    /**
     * 请求错误回调
     */
    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object arg) {
        // For a query failure there are three outcomes: an invalid session registers the login
        // callback so the query is repeated after login; otherwise a non-empty server message is
        // shown; otherwise the generic query failure text is shown. For example, a response with
        // an empty message and a valid session, or a null response, shows
        // cart_query_promotion_fail.
        if (0 == requestType && mtopResponse != null
                && (mtopResponse.isSessionInvalid() || !TextUtils.isEmpty(mtopResponse.getRetMsg()))) {
            if (mtopResponse != null && mtopResponse.isSessionInvalid()) {
                if (null != mCartGetBaseInfo) {
                    mCartGetBaseInfo.addLoginNotify(mOnLoginNotify, true);
                }
            } else {
                CartUtils.showToast(mActivity,
                                       mtopResponse.getRetMsg(),
                                       Toast.LENGTH_SHORT);
            }
        } else if (0 == requestType) {
            CartUtils.showToast(mActivity,
                                   R.string.cart_query_promotion_fail,
                                   Toast.LENGTH_SHORT);
        }

        // A take failure follows the same three outcomes, with cart_get_promotion_fail as the
        // fallback text.
        if (1 == requestType && mtopResponse != null
                && (mtopResponse.isSessionInvalid() || !TextUtils.isEmpty(mtopResponse.getRetMsg()))) {
            if (mtopResponse != null && mtopResponse.isSessionInvalid()) {
                if (null != mCartGetBaseInfo) {
                    mCartGetBaseInfo.addLoginNotify(mOnLoginNotify, true);
                }
            } else {
                CartUtils.showToast(mActivity,
                                       mtopResponse.getRetMsg(),
                                       Toast.LENGTH_SHORT);
            }
        } else if (1 == requestType) {
            CartUtils.showToast(mActivity,
                                   R.string.cart_get_promotion_fail,
                                   Toast.LENGTH_SHORT);
        }
    }

    /**
     * System errors are handled the same way as business errors.
     */
    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object arg) {
        onError(requestType, mtopResponse, arg);
    }

    /**
     * 延迟操作
     */
    private final CartGetBaseInfo.OnLoginNotify mOnLoginNotify = new CartGetBaseInfo.OnLoginNotify() {

        // Sends the request recorded in mCurrentBusiness again with the user id that is now
        // current; if nothing has been sent yet, neither branch runs.
        @Override
        public void onLoginSuccess() {
            if (null != mCartGetBaseInfo) {
                if (mCurrentBusiness == PROMOTION_QUERY) {
                    CartPromotionBusiness.queryPromotion(mCartGetBaseInfo
                                                                      .getUserId(),
                                                                  "" + mCartShopComponent
                                                                          .getShopComponent()
                                                                          .getSellerId(),
                                                                  CartPromotion.this);
                } else if (mCurrentBusiness == PROMOTION_COUPONS) {
                    CartPromotionBusiness.requestBonusOrCoupon(mCartGetBaseInfo
                                                                            .getUserId(),
                                                                        mCurrentpromotion
                                                                                .getActivityId(),
                                                                        mCurrentpromotion
                                                                                .getSellerId(),
                                                                        mCurrentpromotion.getType(),
                                                                        CartPromotion.this);
                }
            }
        }

        // Login failure and logout leave the panel as it is.
        @Override
        public void onLoginFailure() {

        }

        @Override
        public void onLogout() {

        }
    };

    /**
     * Removes the login callback so a later login no longer sends a promotion request from this
     * instance.
     */
    public void destroy(){
        if (mCartGetBaseInfo != null) {
            mCartGetBaseInfo.removeLoginNotify(mOnLoginNotify);
        }
    }

}
