/*
 * Joins a group-buy activity before a trade goes ahead. joinJhs checks the params, starts the join
 * request and returns SUCCESS at once. The request callback later either shows a message or,
 * through onJoined, reads the JSON answer, copies its params into the trade params' extras, and
 * posts the carried trade event to this page's event center.
 */
package com.taobao.android.detail.event.subscriber.jhs;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.jhs.JoinJhsEvent;
import com.taobao.android.detail.sdk.event.params.JoinJhsParams;
import com.taobao.android.detail.sdk.event.params.TradeParams;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestClient;
import com.taobao.android.detail.sdk.request.jhs.JoinJhsRequestParams;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import unnamed.MtopCallback2;

/**
 * JoinJhsEvent (20703): a group-buy item is joined first (mtop.ju.group.join, the event's
 * activityId as the action); when the server agrees, the trade event it carries (buy now or add to
 * cart) is posted again with the server's params as extras, no longer marked as needing the join.
 * A refusal shows the server's message.
 */
public class JoinJhsSubscriber implements EventSubscriber {

    /**
     * Shown when the server sends no message of its own or its answer cannot be read.
     */
    private static final String BUSY = "小二很忙，系统很累，请稍后重试";

    private DetailActivity activity;

    public JoinJhsSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return joinJhs((JoinJhsEvent) event);
    }

    public EventResult joinJhs(JoinJhsEvent event) {
        final JoinJhsParams params = event == null ? null : event.joinJhsParams;
        // Without an item id there is nothing to join, and without a trade event there is nothing
        // to post afterwards. Either case fails before any request is sent.
        if (params == null || TextUtils.isEmpty(params.itemId) || params.tradeEvent == null) {
            return DetailEventResult.FAILURE;
        }
        JoinJhsRequestParams requestParams = new JoinJhsRequestParams(params.itemId, params.activityId);
        new JoinJhsRequestClient(requestParams, CommonUtils.getTtid(), new MtopCallback2<MtopResponse>() {
            @Override
            public void onSuccess(MtopResponse response) {
                onJoined(params, response);
            }

            @Override
            public void onFailure(MtopResponse response) {
                CommonUtils.showToast(response == null || TextUtils.isEmpty(response.getRetMsg())
                        ? BUSY : response.getRetMsg());
            }
        }).execute();
        // SUCCESS here only means the request was started; the user learns the outcome later
        // through a toast or the reposted trade.
        return DetailEventResult.SUCCESS;
    }

    private void onJoined(JoinJhsParams params, MtopResponse response) {
        // A call that reaches onSuccess can still carry an API error or an empty body. Those cases
        // get the same message handling as onFailure.
        if (response == null || !response.isApiSuccess() || response.getBytedata() == null) {
            CommonUtils.showToast(response == null || TextUtils.isEmpty(response.getRetMsg())
                    ? BUSY : response.getRetMsg());
            return;
        }
        JSONObject data = null;
        try {
            // The body is decoded as UTF-8 and its "data" object is read. Any decoding or parsing
            // exception falls back to the busy message and posts nothing.
            JSONObject root = JSON.parseObject(new String(response.getBytedata(), "UTF-8"));
            data = root == null ? null : root.getJSONObject("data");
        } catch (Exception e) {
            CommonUtils.showToast(BUSY);
            return;
        }
        // If isSuccess is false or absent (getBooleanValue gives false), the trade stops here, and
        // errorMessage is shown only when it exists. A missing data object, though, lets the trade
        // go on with empty extras.
        if (data != null && !data.getBooleanValue("isSuccess")) {
            String message = data.getString("errorMessage");
            if (!TextUtils.isEmpty(message)) {
                CommonUtils.showToast(message);
            }
            return;
        }
        Map<String, String> extras = new HashMap<String, String>();
        JSONObject serverParams = data == null ? null : data.getJSONObject("params");
        if (serverParams != null) {
            for (String key : serverParams.keySet()) {
                // Each server param is copied as a string, so a value of 5 arrives as "5".
                extras.put(key, serverParams.getString(key));
            }
        }
        TradeParams tradeParams = new TradeParams(params.tradeParams, false);
        tradeParams.extras = extras;
        // The carried trade event is changed in place before it is posted again, so it now holds
        // the rebuilt params.
        params.tradeEvent.tradeParams = tradeParams;
        EventCenterCluster.post(activity, params.tradeEvent);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
