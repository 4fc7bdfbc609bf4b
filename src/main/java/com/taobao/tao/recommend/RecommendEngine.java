/*
 * Sends a recommendation request for a channel and turns the reply into a RecommendContent for the
 * caller's listener. requestRecommend builds a request context from the application context and
 * the global ttid, stores the listener and channel, and hands itself to RecommendBusiness as the
 * callback, so replies come back through onError and onSuccess. The stored listener and channel
 * belong to the latest request only.
 */
package com.taobao.tao.recommend;

import android.content.Context;

import com.pnf.dex2jar3;
import com.taobao.tao.recommend.business.RecommendBusiness;
import com.taobao.tao.recommend.common.IBusinessListener;
import com.taobao.tao.recommend.core.RecommendContent;
import com.taobao.tao.recommend.listener.RecommendResponseListener;
import com.taobao.tao.recommend.model.RecommendDataModel;

import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;

public class RecommendEngine implements IBusinessListener<RecommendDataModel> {
    private RecommendResponseListener recommendResponseListener;
    private Context mContext;
    private String mChannelId;

    public RecommendEngine(Context context) {
        mContext = context;
    }

    public void requestRecommend(String channelId, Map<String, Object> itemIds, RecommendResponseListener recommendResponseListener) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        com.taobao.tao.recommend.common.Context ctx = new com.taobao.tao.recommend.common.Context();
        ctx.mContext = mContext.getApplicationContext();
        ctx.ttid = SDKConfig.getInstance().getGlobalTtid();
        this.recommendResponseListener = recommendResponseListener;
        mChannelId = channelId;
        RecommendBusiness business = new RecommendBusiness(ctx);
        // The adapted id goes to the server, while mChannelId keeps the original for building
        // content.
        business.requestRecommend(channelIdAdapter(channelId), itemIds, this);
    }

    // 部分渠道在请求时追加双11后缀
    private static String channelIdAdapter(String originChanelId) {
        String channelId = originChanelId;
        if ("REC_ONLINE_CAR".equals(originChanelId)) {
            channelId = originChanelId + "_DOUBLE11";
        } else if ("REC_ORDER_BUY".equals(originChanelId)) {
            channelId = originChanelId + "_DOUBLE11";
        } else if ("REC_WULIU".equals(originChanelId)) {
            channelId = originChanelId + "_DOUBLE11";
        }
        return channelId;
    }

    @Override
    public void onError(MtopResponse errResponse) {
        if (null != recommendResponseListener) {
            recommendResponseListener.onError(errResponse);
        }
    }

    @Override
    public void onSuccess(RecommendDataModel recommendDataModel) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (null != recommendResponseListener) {
            // A null data model is reported as an error with a null response.
            if(null == recommendDataModel) {
                recommendResponseListener.onError(null);
                return;
            }
            RecommendDataModel.RecommendModel model = recommendDataModel.getModel();
            RecommendContent recommendContent = new RecommendContent(mChannelId,mContext);
            // build fills the content from the raw model before the listener receives it.
            recommendContent.build(model);
            recommendResponseListener.onSuccess(recommendContent);
        }
    }
}
