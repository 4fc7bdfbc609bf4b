/*
 * Holds a combo bar's ids and url: the item and seller ids come from the node bundle, and the
 * combo id and url from the template model. queryCombo sends a gateway request with these ids and
 * the app's ttid, stores the answer in comboData, and passes success or failure on to the caller's
 * listener. Each call replaces the kept listener and sends a new request.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import android.content.Context;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.combo.QueryComboData;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.combo.QueryComboRequestClient;
import com.taobao.android.detail.sdk.request.combo.QueryComboRequestParams;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 搭配套餐条：asks the gateway for the item's combo and hands it to the listener; a tap opens the
 * template's url (the combo page). The combo's id comes from the template's model (comboId).
 */
public class ComboViewModel extends MainViewModel {
    public String itemId;
    public String sellerId;
    public String comboId;
    public String url;
    public QueryComboData comboData;
    /** the request client holds its listener weakly: this model keeps it */
    private MtopRequestListener<QueryComboData> queryListener;

    public ComboViewModel(ComponentModel component, NodeBundle nodeBundle) {
        super(component, nodeBundle);
        if (nodeBundle != null) {
            itemId = nodeBundle.item == null ? null : nodeBundle.item.itemId;
            sellerId = nodeBundle.seller == null ? null : nodeBundle.seller.sellerId;
        }
        if (component != null && component.model != null) {
            comboId = component.model.getString("comboId");
            url = component.model.getString("url");
        }
    }

    /**
     * No earlier answer is reused: every call sends a request, even when comboData is already set.
     */
    public void queryCombo(Context context, final MtopRequestListener listener) {
        queryListener = new MtopRequestListener<QueryComboData>() {
            @Override
            public void onSuccess(QueryComboData data) {
                // comboData is set before the caller hears of success, so a listener that reads
                // this model sees the new data.
                comboData = data;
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
        // The ids may be null when the bundle or model lacked them; they are passed on as they
        // are.
        new QueryComboRequestClient(new QueryComboRequestParams(itemId, comboId, sellerId), CommonUtils.getTtid(), queryListener).execute();
    }

    @Override
    public int getViewModelType() {
        return 30030;
    }
}
