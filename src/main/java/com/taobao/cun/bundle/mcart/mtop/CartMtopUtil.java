package com.taobao.cun.bundle.mcart.mtop;

import com.taobao.cun.bundle.mcart.promotion.CartPromotion;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopclass.com.taobao.mtop.cart.getshopbonus.GetShopBonusRequest;
import mtopclass.com.taobao.mtop.cart.getshopbonus.GetShopBonusResponse;
import mtopclass.com.taobao.mtop.cart.getshopcoupon.GetShopCouponResponse;
import mtopclass.com.taobao.mtop.cart.getshopcoupon.GetShopCouponResquest;
import mtopclass.com.taobao.mtop.cart.querypromotion.QueryPromotionRequest;
import mtopclass.com.taobao.mtop.cart.querypromotion.QueryPromotionResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.BundleItem;
import unnamed.CartItem;
import unnamed.CartSession;
import unnamed.CouponItem;
import unnamed.PromoItem;
import unnamed.RequestHandler;
import unnamed.ShopItem;
import unnamed.StatusItem;

/**
 * Gateway calls of the cart's shop promotion panel. Request code 0 lists a shop's promotions and
 * carries the seller id as its context; request code 1 takes one promotion and carries its
 * activity id, which the panel then marks as taken.
 * The cart page's own requests go out here too: a query of a cart page (queryBag) and the changes
 * of its items (updateBag, deleting, changing quantities or moving them to the favourites). Their
 * answers reach the page's RequestHandler: the answer's data as text, or the gateway's message
 * with the error flags.
 */
public class CartMtopUtil {

    public static void queryPromotions(String sellerId, IRemoteBaseListener listener) {
        QueryPromotionRequest request = new QueryPromotionRequest();
        request.setSid(CartSession.getSid());
        request.setSellerId(sellerId);
        RemoteBusiness.build(request).registeListener(listener).reqContext(sellerId)
                .startRequest(0, QueryPromotionResponse.class);
    }

    /**
     * Type "1" is a shop bonus; any other type is a coupon.
     */
    public static void applyPromotion(String activityId, String extra, String type, CartPromotion promotion) {
        if ("1".equals(type)) {
            GetShopBonusRequest request = new GetShopBonusRequest();
            request.setSid(CartSession.getSid());
            request.setSellerId(promotion.sellerId);
            request.setActivityId(activityId);
            request.setExtra(extra);
            RemoteBusiness.build(request).registeListener(promotion).reqContext(activityId)
                    .startRequest(1, GetShopBonusResponse.class);
        } else {
            GetShopCouponResquest request = new GetShopCouponResquest();
            request.setSid(CartSession.getSid());
            request.setSellerId(promotion.sellerId);
            request.setActivityId(activityId);
            request.setExtra(extra);
            RemoteBusiness.build(request).registeListener(promotion).reqContext(activityId)
                    .startRequest(1, GetShopCouponResponse.class);
        }
    }

    /** Queries a page of the cart. */
    public static void sendRequest(StatusItem item, RequestHandler handler) {
        MtopTradeQueryBagRequest request = new MtopTradeQueryBagRequest();
        request.setP(item.getParams().toJSONString());
        request.setPage(true);
        request.setPageNo(item.getParams().getIntValue("pageNo"));
        request.setNetType(item.getParams().getIntValue("netType"));
        RemoteBusiness.build(request).registeListener(new CartAnswerListener(handler, item.getVisible()))
                .startRequest(MtopTradeQueryBagResponse.class);
    }

    /** Deletes items of the cart. */
    public static void sendRequest(ShopItem item, RequestHandler handler) {
        sendUpdate(item, handler);
    }

    /** Changes the quantities of items of the cart. */
    public static void sendRequest(CouponItem item, RequestHandler handler) {
        sendUpdate(item, handler);
    }

    /** Changes the SKU of an item of the cart. */
    public static void sendRequest(BundleItem item, RequestHandler handler) {
        sendUpdate(item, handler);
    }

    /** Moves items of the cart to the favourites. */
    public static void sendRequest(PromoItem item, RequestHandler handler) {
        sendUpdate(item, handler);
    }

    private static void sendUpdate(CartItem item, RequestHandler handler) {
        MtopTradeUpdateBagRequest request = new MtopTradeUpdateBagRequest();
        request.setP(item.getParams().toJSONString());
        RemoteBusiness.build(request).registeListener(new CartAnswerListener(handler, false))
                .startRequest(MtopTradeUpdateBagResponse.class);
    }

    /**
     * A business error reaches onSuccessWithOptions and a system or network error
     * onErrorWithOptions, with (first query, -, network error, session expired).
     */
    private static class CartAnswerListener implements IRemoteBaseListener {

        private final RequestHandler handler;

        private final boolean firstQuery;

        CartAnswerListener(RequestHandler handler, boolean firstQuery) {
            this.handler = handler;
            this.firstQuery = firstQuery;
        }

        @Override
        public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
            org.json.JSONObject data = response.getDataJsonObject();
            handler.onSuccess(data != null ? data.toString() : "{}");
        }

        @Override
        public void onError(int requestType, MtopResponse response, Object context) {
            handler.onSuccessWithOptions(response.getRetMsg(), firstQuery, false, false, response.isSessionInvalid());
        }

        @Override
        public void onSystemError(int requestType, MtopResponse response, Object context) {
            handler.onErrorWithOptions(response.getRetMsg(), firstQuery, false, true, response.isSessionInvalid());
        }
    }
}
