/*
 * Sends an operation to one fixed work API and turns its reply into a RemoteApiResponse.
 * requestWork adds operationType to the caller's parameters and issues the call through the
 * platform ApiService. It then parses the result string inside the response data as JSON and maps
 * four of its fields. Replies that cannot be parsed, or whose status is 10000 or more, go to
 * onFailure; other replies go to onSuccess. In non-production stages the API version can be
 * overridden from debug shared preferences and cached in a static field.
 */
package com.taobao.cun.bundle.foundation.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.bean.MtopMobileserverCuntaoserviceWorkRequest;
import com.taobao.cun.bundle.foundation.network.bean.MtopMobileserverCuntaoserviceWorkResponse;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.foundation.network.sturcts.RemoteApiResponse;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;

import org.json.JSONObject;

public class CTWNetworkFacade {

    public static final String TAG = CTWNetworkFacade.class.getSimpleName();

    /**
     * An empty value counts as not cached, so the preferences are read again on each call until a
     * non-empty override is found.
     */
    public static String cachedWorkVersion = null;

    public static String getApiName() {
        // Reads the API name declared by the work request bean.
        return new MtopMobileserverCuntaoserviceWorkRequest().getAPI_NAME();
    }

    // 非正式环境下可通过debug配置覆盖接口版本
    public static String getWorkVersion() {
        String ret = null;
        // In production the debug preference is never consulted.
        if (CunAppContext.isNonProductionStage()) {
            if (TextUtils.isEmpty(cachedWorkVersion)) {
                SharedPreferences demo_pref = CunAppContext.getApplication().getSharedPreferences("debug",
                        Context.MODE_PRIVATE);
                cachedWorkVersion = demo_pref.getString("MTOP_WORK_VERSION_KEY", "");
            }

            if (!TextUtils.isEmpty(cachedWorkVersion)) {
                ret = cachedWorkVersion;
            }
        }

        // Example: an override of "2.0" is used as is, while an unset override or one of only
        // spaces falls back to the bean's default version.
        if (StringUtil.isEmptyOrWhitespace(ret)) {
            ret = new MtopMobileserverCuntaoserviceWorkRequest().getVERSION();
        }
        return ret;
    }

    public static JSONObject toJsonObject(BaseOutDo response) {
        JSONObject jo = null;
        try {
            // Any failure is swallowed and yields null, for example a response of another type,
            // missing data, or a result string that is not a JSON object.
            jo = new JSONObject(((MtopMobileserverCuntaoserviceWorkResponse)response).getData().getResult());
        } catch (Exception e) {

        }
        return jo;
    }

    public static RemoteApiResponse parseResponse(MtopMobileserverCuntaoserviceWorkResponse response) {
        RemoteApiResponse tmp = new RemoteApiResponse();
        JSONObject jo = toJsonObject(response);
        if (jo == null) {
            return null;
        }
        // Missing keys give defaults: "" for type and memo, 0 for status and null for obj.
        tmp.apiName = jo.optString("type");
        tmp.code = jo.optInt("status");
        tmp.message = jo.optString("memo");
        tmp.data = jo.optJSONObject("obj");
        return tmp;
    }

    private static boolean checkResponse(RemoteApiResponse data, CTWApiCallBack<RemoteApiResponse> callBack) {
        if (data == null) {
            if (callBack != null) {
                callBack.onFailure("respNull", "null response");
            }
            return false;
        }

        // Example: status 10003 calls onFailure("10003", memo), while status 0 or 200 passes.
        if (data.code >= 10000) {
            if (callBack != null) {
                callBack.onFailure("" + data.code, data.message);
            }
            return false;
        }

        return true;
    }

    public static void requestWork(final String operationType, Map<String, Object> params,
                                   final CTWApiCallBack<RemoteApiResponse> callBack) {
        ApiService service = BundlePlatform.getService(ApiService.class);
        SimpleApiCallback ctwCallBack = new SimpleApiCallback() {
            @Override
            public void onSuccess(int requestCode, Object data, Object... callbackArgs) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // Without a caller callback the reply is not parsed at all.
                if (callBack != null) {
                    RemoteApiResponse tmp = parseResponse((MtopMobileserverCuntaoserviceWorkResponse) data);

                    // A false result means checkResponse has already reported the failure.
                    if (checkResponse(tmp, callBack)) {
                        callBack.onSuccess(tmp);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, ResponseMessage message) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                if (callBack != null) {
                    // The first argument is getMessage and the second getErrorCode. For
                    // MtopResponseMessage these are the ret code and ret message, so the caller
                    // receives code first, then message.
                    callBack.onFailure(message.getMessage(), message.getErrorCode());
                }
            }

            @Override
            public void onPrepare(int requestCode, ApiExecutor executor) {
                if (callBack != null) {
                    callBack.onPrepare(executor);
                }
            }
        };

        // Copied into a new map so the caller's map is left untouched. operationType is put last
        // and overrides any caller key of the same name.
        Map<String, Object> ctwParams = new HashMap<String, Object>();
        if (params != null) {
            ctwParams.putAll(params);
        }
        ctwParams.put("operationType", operationType);

        // Request code 0 and no callback arguments; the version is resolved again on every call.
        service.executeApiWithParams(0, getApiName(), getWorkVersion(), ctwCallBack, ctwParams,MtopMobileserverCuntaoserviceWorkResponse.class);
    }
}
