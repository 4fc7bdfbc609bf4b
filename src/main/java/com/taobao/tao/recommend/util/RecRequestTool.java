/*
 * Starts a recommendation request for an album id and, on success, hands the caller a built
 * RecMaker. Each public overload packs its arguments into a parameter map and passes it to the
 * map-taking request. That method sends the adapted album id through RecommendBusiness, and in the
 * callback it checks the response layer by layer before building. The RecMaker receives the
 * unadapted album id, so its page-name mapping sees the plain constants. Failures and empty layers
 * reach the listener through onError, with null when no MtopResponse exists.
 */
package com.taobao.tao.recommend.util;

import android.content.Context;

import com.taobao.tao.recommend.business.RecommendBusiness;
import com.taobao.tao.recommend.common.IBusinessListener;
import com.taobao.tao.recommend.listener.RecRequestListener;
import com.taobao.tao.recommend.model.RecommendDataModel;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 推荐请求类
 */
@Deprecated
public class RecRequestTool {
    /**
     * Album ids; the first five are also the values RecMaker's constructor matches to pick a page
     * name.
     */
    public static final String CART = "REC_ONLINE_CAR";
    public static final String ORDER_DETAIL = "REC_ORDER_BUY";
    public static final String WU_LIU = "REC_WULIU";
    public static final String MC_CART = "REC_ONLINE_MC_CAR";
    public static final String ORDER_LIST = "REC_ORDER_LIST_NULL";
    public static final String DETAIL_SHOP_RECOMMEND = "REC_SHOP";
    public static final String GOOD_DETAIL_DOUBLE11 = "REC_DETAIL_GOOD_DOUBLE11";
    /**
     * 用户确认收货后展示推荐
     */
    public static final int APPID_CONFIRM_RECEIPT = 1560;
    /**
     * 订单详情页
     */
    public static final int APPID_ORDER_DETAIL = 1639;
    /**
     * 交易成功页
     */
    public static final int APPID_SUCCESSFUL_PAYMENT = 1640;
    /**
     * 订单列表
     */
    public static final int APPID_ORDER_LIST = 2497;

    /**
     * Keys of the parameter map sent with the request; the overloads below fill appid, catIds and
     * itemIds.
     */
    public static final String BIZ_ORDER_ID_KEY = "orderId";
    public static final String BIZ_APP_ID_KEY = "appid";
    public static final String BIZ_ITEM_ID_KEY = "itemIds";
    public static final String BIZ_CAT_ID_KEY = "catIds";
    public static final int ORDER_DETAILS_CN_WL = 2113;

    /**
     * 购物车、交易、物流专辑追加"_DOUBLE11"后缀，其余原样返回
     */
    private static String albumIdAdapter(String albumId) {
        // Only these three ids get the suffix: "REC_ONLINE_CAR" becomes "REC_ONLINE_CAR_DOUBLE11".
        // MC_CART, ORDER_LIST and every other id, including null, are returned unchanged.
        if (CART.equals(albumId)) {
            albumId = albumId + "_DOUBLE11";
        } else if (ORDER_DETAIL.equals(albumId)) {
            albumId = albumId + "_DOUBLE11";
        } else if (WU_LIU.equals(albumId)) {
            albumId = albumId + "_DOUBLE11";
        }

        return albumId;
    }

    public static void request(String albumId, Context context, String ttid, RecRequestListener recRequestListener) {
        // Passes a null parameter map rather than an empty one.
        request(albumId, null, context, ttid, recRequestListener);
    }

    /**
     * @param albumId
     * @param appId   订单详情1639、确认收货后展示推荐1560、交易成功页1640
     * @param context
     * @param ttid
     */
    public static void request(String albumId, int appId, Context context, String ttid, RecRequestListener recRequestListener) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // appId is autoboxed to an Integer under "appid" and is the only parameter sent.
        paramsMap.put(BIZ_APP_ID_KEY, appId);
        request(albumId, paramsMap, context, ttid, recRequestListener);

    }

    /**
     * 请求无线推荐
     *
     * @param albumId
     * @param catId
     * @param itemId
     * @param context
     */
    public static void request(String albumId, int catId, int itemId, Context context, String ttid, RecRequestListener recRequestListener) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // Both ids are stored as single Integer values even though the keys are plural.
        paramsMap.put(BIZ_CAT_ID_KEY, catId);
        paramsMap.put(BIZ_ITEM_ID_KEY, itemId);
        request(albumId, paramsMap, context, ttid, recRequestListener);
    }

    /**
     * @param albumId
     * @param paramsMap 需求字段
     * @param context
     */
    public static void request(String albumId, Map<String, Object> paramsMap, Context context, String ttid, RecRequestListener recRequestListener) {
        // Kept for the callback so that RecMaker is built with the album id the caller gave, not
        // the suffixed one sent to the server.
        final String innerAlbumId = albumId;
        final com.taobao.tao.recommend.common.Context pageContext = new com.taobao.tao.recommend.common.Context();
        // context must not be null; only its application context is stored, and that is the
        // context later handed to RecMaker.
        pageContext.mContext = context.getApplicationContext();
        pageContext.ttid = ttid;
        RecommendBusiness recommendBusiness = new RecommendBusiness(pageContext);
        recommendBusiness.requestRecommend(albumIdAdapter(albumId), paramsMap, new IBusinessListener() {
            @Override
            public void onSuccess(Object data) {
                // Each missing layer (data, model, result, group list) ends in onError(null). A
                // group list that is non-null but empty still passes, and build then leaves the
                // RecMaker with size 0.
                if (data == null) {
                    recRequestListener.onError(null);
                    return;
                }
                RecommendDataModel.RecommendModel model = ((RecommendDataModel) data).getModel();
                if (model == null) {
                    recRequestListener.onError(null);
                    return;
                }


                RecommendDataModel.RecommendModel.ResultModel resultModel = model.getResult();
                if (resultModel == null) {
                    recRequestListener.onError(null);
                    return;
                }

                //推荐结果为空：不做推荐
                if (resultModel.getRecommedResult() == null) {
                    recRequestListener.onError(null);
                    return;
                }

                // Building a new RecMaker here also overwrites the static CommConfig page name and
                // channel id.
                RecMaker recmaker = new RecMaker(innerAlbumId, pageContext.mContext);
                recmaker.build(model);
                recRequestListener.onSuccess(recmaker);
            }

            @Override
            public void onError(MtopResponse response) {
                recRequestListener.onError(response);
            }
        });
    }

    /**
     * 请求推荐
     *
     * @param albumId
     * @param paramsMap
     * @param context
     */
    public void requestRecommend(String albumId, Map<String, Object> paramsMap, Context context, String ttid, RecRequestListener recRequestListener) {
        // Same flow as the static map-taking request, but without the model, result and group-list
        // checks. A null model still yields a RecMaker, which build leaves empty.
        final String innerAlbumId = albumId;
        final com.taobao.tao.recommend.common.Context pageContext = new com.taobao.tao.recommend.common.Context();
        pageContext.mContext = context.getApplicationContext();
        pageContext.ttid = ttid;
        RecommendBusiness recommendBusiness = new RecommendBusiness(pageContext);
        recommendBusiness.requestRecommend(albumIdAdapter(albumId), paramsMap, new IBusinessListener() {
            @Override
            public void onSuccess(Object data) {
                if (data == null) {
                    recRequestListener.onError(null);
                    return;
                }
                RecommendDataModel.RecommendModel model = ((RecommendDataModel) data).getModel();
                RecMaker recmaker = new RecMaker(innerAlbumId, pageContext.mContext);
                recmaker.build(model);
                recRequestListener.onSuccess(recmaker);
            }

            @Override
            public void onError(MtopResponse response) {
                recRequestListener.onError(response);
            }
        });
    }
}
