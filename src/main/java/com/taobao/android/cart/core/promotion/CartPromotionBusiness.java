/*
 * Builds and sends the network requests for the promotion panel. A query for a seller's promotions
 * is started with request type 0, and taking a promotion is started with type 1 as either a shop
 * bonus or a shop coupon request. Retries are turned off, and results go to the given listener,
 * which tells the requests apart by that type.
 */
package com.taobao.android.cart.core.promotion;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopclass.com.taobao.mtop.cart.getshopbonus.GetShopBonusRequest;
import mtopclass.com.taobao.mtop.cart.getshopbonus.GetShopBonusResponse;
import mtopclass.com.taobao.mtop.cart.getshopcoupon.GetShopCouponResponse;
import mtopclass.com.taobao.mtop.cart.getshopcoupon.GetShopCouponResquest;
import mtopclass.com.taobao.mtop.cart.querypromotion.QueryPromotionRequest;
import mtopclass.com.taobao.mtop.cart.querypromotion.QueryPromotionResponse;

import mtopsdk.mtop.common.MtopListener;

/**
 * Getpromotion UI模块业务处理对外触发的接口类
 */
public class CartPromotionBusiness {

    /**
     * 查询店铺优惠活动接口
     *
     * @param uid
     * @param sellerId
     * @param listener
     */
    public static void queryPromotion(String uid, String sellerId, MtopListener listener) {
        QueryPromotionRequest request = new QueryPromotionRequest();
        request.setSid(uid);
        // The seller id is also set as the request context on the next line, so the listener gets
        // it back as arg; the 0 passed to startRequest is the type that CartPromotion checks.
        request.setSellerId(sellerId);
        ((RemoteBusiness) RemoteBusiness.build(request).registeListener(listener).retryTime(0).reqContext(sellerId)).startRequest(0, QueryPromotionResponse.class);
    }

    /**
     * 领取店铺红包或优惠券接口
     *
     * @param uid                uid
     * @param activityId         店铺活动id
     * @param sellerId           店铺sellerId
     * @param promotionType      优惠活动类型，"1" 为红包，其余为优惠券
     * @param listener           网络返回回调
     */
    public static void requestBonusOrCoupon(String uid, String activityId, String sellerId,
                                            String promotionType, MtopListener listener) {
        // Only the exact string "1" selects a bonus; any other value, null included, sends a
        // coupon request.
        if ("1".equals(promotionType)) {
            GetShopBonusRequest request = new GetShopBonusRequest();
            request.setActivityId(activityId);
            request.setSellerId(sellerId);
            request.setSid(uid);
            ((RemoteBusiness) RemoteBusiness.build(request).registeListener(listener).retryTime(0)).startRequest(1, GetShopBonusResponse.class);
        } else {
            // The coupon request carries the same fields as the bonus request, plus an apply
            // channel.
            GetShopCouponResquest request = new GetShopCouponResquest();
            request.setActivityId(activityId);
            request.setSellerId(sellerId);
            request.setSid(uid);
            request.setApplyChannel(103);
            ((RemoteBusiness) RemoteBusiness.build(request).registeListener(listener).retryTime(0)).startRequest(1, GetShopCouponResponse.class);
        }
    }

}
