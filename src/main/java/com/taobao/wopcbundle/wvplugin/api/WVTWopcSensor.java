/*
 * Starts and stops gravity and gyroscope listening for a web page through the promotion API
 * service, and forwards readings to the page as bridge events. Each toggle method reads an "on"
 * flag. Turning on obtains the sensor API once, keeps it in a field and registers a result
 * callback. Turning off releases that API and clears the field. Both methods reply success right
 * away for on and off alike, except when params are blank or no API can be obtained. The gravity
 * and gyroscope APIs are held apart, so each is turned on or off on its own.
 */
package com.taobao.wopcbundle.wvplugin.api;

import android.content.Context;
import android.taobao.promotion.api.ApiAction;
import android.taobao.promotion.api.ApiCallback;
import android.taobao.promotion.api.ApiResult;
import android.taobao.promotion.api.PromotionApi;
import android.taobao.promotion.service.PromotionService;
import android.taobao.util.TaoLog;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import mtopsdk.common.util.StringUtils;

import org.json.JSONException;

public class WVTWopcSensor {

    /**
     * These fields are non-null only while the matching sensor is on. The callbacks read them to
     * decide whether to forward a reading.
     */
    private PromotionApi gyroApi;
    private PromotionApi gravityApi;

    private Context context;

    public WVTWopcSensor(Context context) {
        this.context = context;
    }

    public final void toggleGravity(final WVCallBackContext callback, String params) {
        // With no callback there is nowhere to reply, and blank params likewise end the call with
        // no reply at all.
        if (callback == null) {
            return;
        }

        if (StringUtils.isBlank(params)) {
            return;
        }
        // Only the string "true" for "on" turns listening on. False, a missing key or any other
        // value turns it off.
        if ("true".equals(JSONObject.parseObject(params).getString("on"))) {

            if (gravityApi == null) {
                PromotionService service = new PromotionService(context);
                gravityApi = service.getApi("Wopc", new ApiAction("sensor", "gravity"));
                // No API available: reported back to the page through an error reply.
                if (gravityApi == null) {
                    callback.error(new WVResult().toJsonString());
                    return;
                }
            }

            // Execute runs again on every on call, even when the API was already held.
            gravityApi.execute(null, new ApiCallback() {
                @Override
                public void onResult(ApiResult apiResult) {
                    WVResult wvResult = new WVResult();
                    if (apiResult != null && apiResult.getData() != null) {
                        wvResult.setSuccess();
                        try {
                            // The reading's data is serialized with fastjson and parsed back into
                            // an org.json object for WVResult. A parse failure is logged and sent
                            // as an error.
                            wvResult.setData(new org.json.JSONObject(JSON.toJSONString(apiResult.getData())));
                            // Readings that arrive after an off call has cleared the field are
                            // dropped rather than fired.
                            if (gravityApi != null) {

                                callback.fireEvent("getAccelerometer", wvResult.toJsonString());
                            }
                        } catch (JSONException e) {
                            TaoLog.Logw("WVTWopcSensor", e.getMessage());
                            callback.error(wvResult.toJsonString());
                        }
                    } else {
                        // A null result or null data is answered with an error reply built from a
                        // result that was never marked successful.
                        callback.error(wvResult.toJsonString());
                    }
                }
            });
        } else {
            // Turning off when no API is held skips the release and still ends in the success
            // reply below.
            if (gravityApi != null) {
                gravityApi.release();
                gravityApi = null;
            }
        }
        // Success is sent as soon as listening starts, and when it stops. Readings arrive later
        // as "getAccelerometer" events.
        WVResult wvResult = new WVResult();
        wvResult.setSuccess();
        callback.success(wvResult.toJsonString());
    }

    public final void toggleGyro(final WVCallBackContext callback, String params) {
        if (callback == null) {
            return;
        }

        if (StringUtils.isBlank(params)) {
            return;
        }

        if ("true".equals(JSONObject.parseObject(params).getString("on"))) {

            if (gyroApi == null) {
                PromotionService service = new PromotionService(context);
                gyroApi = service.getApi("Wopc", new ApiAction("sensor", "gyroscope"));
                // As for gravity, a missing gyroscope API is reported back to the page through an
                // error reply.
                if (gyroApi == null) {
                    // Unlike the gravity case, the error body here is a Result carrying a message
                    // rather than an empty WVResult.
                    Result result = new Result();
                    result.setMessage("NO_CAMERA_FOUND");
                    callback.error(result.toJsonString());
                    return;
                }
            }

            gyroApi.execute(null, new ApiCallback() {
                @Override
                public void onResult(ApiResult apiResult) {
                    WVResult wvResult = new WVResult();
                    if (apiResult != null && apiResult.getData() != null) {
                        wvResult.setSuccess();
                        try {
                            wvResult.setData(new org.json.JSONObject(JSON.toJSONString(apiResult.getData())));
                            if (gyroApi != null) {
                                // Gyroscope readings are fired under their own event name,
                                // separate from the gravity event.
                                callback.fireEvent("motion.gyro", wvResult.toJsonString());
                            }
                        } catch (JSONException e) {
                            TaoLog.Logw("WVTWopcSensor", e.getMessage());
                            callback.error(wvResult.toJsonString());
                        }
                    } else {
                        callback.error(wvResult.toJsonString());
                    }
                }
            });
        } else {
            // Follows the same release rule as gravity: the field is cleared, so late readings
            // from the callback above are not forwarded.
            if (gyroApi != null) {
                gyroApi.release();
                gyroApi = null;
            }
        }
        WVResult wvResult = new WVResult();
        wvResult.setSuccess();
        callback.success(wvResult.toJsonString());

    }
}
