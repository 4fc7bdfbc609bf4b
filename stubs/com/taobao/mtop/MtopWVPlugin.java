/*
 * Stand-in for the API gateway client's hybrid-page plugin (outside SDK, not available). Action
 * "send" takes {"api":..,"v":..,"data":{..} or "..","post":true/false,"needLogin":..,"ecode":..},
 * sends the request through the gateway client on a worker thread and answers the page with the
 * gateway's answer body: success when its ret is SUCCESS, failure otherwise.
 */
package com.taobao.mtop;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

public class MtopWVPlugin extends WVApiPlugin {

    public static final String NAME = "MtopWVPlugin";

    @Override
    public boolean execute(String action, String params, final WVCallBackContext callback) {
        if (!"send".equals(action)) {
            return false;
        }
        final MtopRequest request = new MtopRequest();
        final boolean post;
        try {
            JSONObject json = new JSONObject(params == null ? "{}" : params);
            request.setApiName(json.optString("api", null));
            request.setVersion(json.optString("v", "*"));
            Object data = json.opt("data");
            request.setData(data == null ? "{}" : data.toString());
            request.setNeedEcode(json.optBoolean("ecode", false));
            request.setNeedSession(json.optBoolean("needLogin", false));
            post = json.optBoolean("post", false);
        } catch (JSONException e) {
            callback.error(retAnswer("HY_PARAM_ERR::" + e.getMessage()));
            return true;
        }
        MtopSDKThreadPoolExecutorFactory.submit(new Runnable() {
            @Override
            public void run() {
                MtopResponse response = new MtopBuilder(request, SDKConfig.getInstance().getGlobalTtid())
                        .reqMethod(post ? MethodEnum.POST : MethodEnum.GET).syncRequest();
                byte[] body = response.getBytedata();
                String answer = body != null ? new String(body, Charset.forName("UTF-8"))
                        : retAnswer(response.getRetCode() + "::" + response.getRetMsg());
                if (response.isApiSuccess()) {
                    callback.success(answer);
                } else {
                    callback.error(answer);
                }
            }
        });
        return true;
    }

    private static String retAnswer(String ret) {
        try {
            return new JSONObject().put("ret", new JSONArray().put(ret)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
