package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.o2o.QueryO2OData;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.o2o.QueryO2ORequestClient;
import com.taobao.android.detail.sdk.request.o2o.QueryO2ORequestParams;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 门店条：asks the gateway for the store near the buyer that has this item; the answer is kept in
 * o2oData (the holder opens its list page) and handed to the listener.
 */
public class O2OViewModel extends MainViewModel {
    public String itemId;
    public String sellerId;
    public QueryO2OData o2oData;
    /** the request client holds its listener weakly: this model keeps it */
    private MtopRequestListener<QueryO2OData> queryListener;

    public O2OViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null) {
            itemId = nodeBundle.item == null ? null : nodeBundle.item.itemId;
            sellerId = nodeBundle.seller == null ? null : nodeBundle.seller.sellerId;
        }
    }

    public void queryO2OData(Context context, final MtopRequestListener listener) {
        queryListener = new MtopRequestListener<QueryO2OData>() {
            @Override
            public void onSuccess(QueryO2OData data) {
                o2oData = data;
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onFailure(MtopResponse response) {
                if (listener != null) {
                    listener.onFailure(response);
                }
            }
        };
        new QueryO2ORequestClient(new QueryO2ORequestParams(itemId, sellerId), CommonUtils.getTtid(), queryListener).execute();
    }

    @Override
    public int getViewModelType() {
        return 30029;
    }
}
