/*
 * Stand-in for the remote-log SDK's requests to the log server (outside SDK, no file holds it): the
 * trace status query, the task query and a task's reply. They go through the API gateway client like
 * every gateway call, so the gateway's server stand-in answers them.
 */
package com.taobao.tao.log.query;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class RemoteDebugBusiness {

    public static final String API_TRACE_STATUS = "mtop.motu.remote.queryTraceStatus";
    public static final String API_TASK = "mtop.motu.remote.queryTask";
    public static final String API_RESPONSE = "mtop.motu.remote.responseTask";
    private static final String VERSION = "1.0";

    private static RemoteDebugBusiness instance;
    private final Context context;
    private final String ttid;

    private RemoteDebugBusiness(Context context, String ttid) {
        this.context = context.getApplicationContext();
        this.ttid = ttid;
    }

    public static synchronized RemoteDebugBusiness getInstance(Context context, String ttid) {
        if (instance == null || (ttid != null && !ttid.equals(instance.ttid))) {
            instance = new RemoteDebugBusiness(context, ttid);
        }
        return instance;
    }

    /** The server's trace status for this device as JSON text, or null when the query failed. */
    public String queryTraceStatusInfo(String appVersion, String appKey, String data) {
        return dataOf(send(API_TRACE_STATUS, appVersion, appKey, data));
    }

    /** The command of a pulled task as JSON text, or null when the query failed. */
    public String queryTaskInfo(String appVersion, String appKey, String data) {
        return dataOf(send(API_TASK, appVersion, appKey, data));
    }

    /** Sends a task's reply on this thread; the listener hears the answer. */
    public void responseTask(String appVersion, String appKey, String data, MtopCallback.MtopFinishListener listener) {
        MtopResponse response = send(API_RESPONSE, appVersion, appKey, data);
        if (listener != null) {
            listener.onFinished(new MtopFinishEvent(response), null);
        }
    }

    private MtopResponse send(String api, String appVersion, String appKey, String data) {
        JSONObject params = new JSONObject();
        params.put("appVersion", appVersion);
        params.put("appKey", appKey);
        params.put("content", data);
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(VERSION);
        request.setData(params.toString());
        return Mtop.instance(context).build(request, ttid).syncRequest();
    }

    private static String dataOf(MtopResponse response) {
        return response.isApiSuccess() && response.getDataJsonObject() != null ? response.getDataJsonObject().toString() : null;
    }
}
