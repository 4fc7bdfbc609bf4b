/*
 * Collects the item and seller ids from the page's nodes and the tpId, logicArea and monitorPoint
 * settings from the template model. It then fetches recommendation data over MTOP when asked.
 * loadData either answers at once from recommendData or starts a request through a wrapping
 * listener, which stores a successful answer before passing it on. A failure is only passed on, so
 * the next call tries again.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.market.MarketRecommendData;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.market.MarketRecommendRequestClient;
import com.taobao.android.detail.sdk.request.market.MarketRecommendRequestParams;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The supermarket's recommendations for this item (seen-also and bought-also). The item and seller
 * come from the page's nodes; the template's model gives tpId, logicArea and the monitor point.
 * The first answer is kept and handed at once to later listeners.
 */
public class MarketRecommendViewModel extends MainViewModel {
    public String itemId;
    public String sellerId;
    public String tpId;
    public String logicArea;
    public String monitorPoint;
    /**
     * Null until the first successful response; after that, every loadData call is answered from
     * it without a request.
     */
    public MarketRecommendData recommendData;
    /** the request client holds its listener weakly: this model keeps it */
    private MtopRequestListener<MarketRecommendData> loadListener;

    public MarketRecommendViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null) {
            // Each id stays null when its node is missing, and the request is still built with
            // that null value.
            itemId = nodeBundle.item == null ? null : nodeBundle.item.itemId;
            sellerId = nodeBundle.seller == null ? null : nodeBundle.seller.sellerId;
        }
        if (component != null && component.model != null) {
            tpId = component.model.getString("tpId");
            logicArea = component.model.getString("logicArea");
            monitorPoint = component.model.getString("monitorPoint");
        }
    }

    public void loadData(Context context, final MtopRequestListener listener) {
        // With data already held, the given listener is called directly and no request is started.
        if (recommendData != null) {
            if (listener != null) {
                listener.onSuccess(recommendData);
            }
            return;
        }
        // Each call that misses the cache builds a new wrapper and overwrites the field.
        loadListener = new MtopRequestListener<MarketRecommendData>() {
            @Override
            public void onSuccess(MarketRecommendData data) {
                // The data is stored before the listener is notified, so a listener that calls
                // loadData again takes the cached path.
                recommendData = data;
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onFailure(MtopResponse response) {
                // recommendData is left unchanged on failure, so a later call sends a new request.
                if (listener != null) {
                    listener.onFailure(response);
                }
            }
        };
        // Only itemId, sellerId and logicArea go into the request params; the ttid comes from
        // CommonUtils.
        new MarketRecommendRequestClient(new MarketRecommendRequestParams(itemId, sellerId, logicArea),
                CommonUtils.getTtid(), loadListener).execute();
    }

    @Override
    public int getViewModelType() {
        return 41001;
    }
}
