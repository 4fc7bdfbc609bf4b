/*
 * Connects H5 page calls for voice recognition to a speech service bound inside the same app
 * package. execute handles three action names. Start checks RECORD_AUDIO on API 23 and later, then
 * either binds the service, passing its parameters as Intent extras, or calls startRecognition
 * directly once a proxy exists. Stop and cancel forward to the service. When the service connects,
 * serviceConnection registers callback and queries the listening state; callback turns results and
 * volume updates into events fired through the WVCallBackContext saved by the last start call.
 * onPause and any RemoteException unbind and clear the proxy, so the next start binds again.
 */
package com.taobao.search.common.aidl.com.taobao.search.common.jsbridge;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.taobao.util.TaoLog;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.search.common.aidl.SpeechService;
import com.taobao.search.common.aidl.SpeechServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchSpeechPlugin extends WVApiPlugin {

    private static final String LOG_TAG = "SearchSpeechPlugin";

    //入口参数
    private static final String START_RECOGNITION_METHOD = "startVoiceRecognition";
    private static final String STOP_RECOGNITION_METHOD = "stopVoiceRecognition";
    private static final String CANCEL_RECOGNITION_METHOD = "cancelVoiceRecognition";


    /**
     * Proxy set in onServiceConnected and cleared on disconnect or unbind; null means the next
     * start call binds instead of calling the service.
     */
    private SpeechService speechService;
    /**
     * True only after Context.bindService accepted the bind and before unbindService ran, so
     * unbindService calls Context.unbindService only for an accepted bind.
     */
    private boolean isBound;
    /**
     * Set only by a start call; all result and volume events fire through it, and stop or cancel
     * calls keep the one from the last start.
     */
    private WVCallBackContext wvCallback;

    @Override
    public boolean execute(String action, String params, WVCallBackContext wvCallback) {

        // Stays true unless overwritten: an unknown action gives false, stop and cancel return
        // whether the remote call went through, and a denied permission still returns true because
        // the error goes out as a status event.
        boolean result = true;

        if (START_RECOGNITION_METHOD.equals(action)) {

            //开始语音识别
            this.wvCallback = wvCallback;

            // Runtime permission checks apply only from API 23 (M); older versions skip the check
            // and go straight to binding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasRecordAudioPermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                Log.e(LOG_TAG, "是否有语音权限：" + hasRecordAudioPermission);
                if (!hasRecordAudioPermission) {
                    // Status -2 reaches the page through the normal result event, and no bind is
                    // attempted.
                    invokeH5ResultMethod(-2, "no permission error", null, null, null);
                    return result;
                }
            }

            // First start, or any start after an unbind, binds the service; the return value
            // reflects only the bind, and connection continues in onServiceConnected.
            if (speechService == null) {
                result = bindService(params);
                TaoLog.Logd(LOG_TAG, "绑定服务：" + result);
            } else {
                // Proxy already present, so the params go straight to startRecognition without
                // rebinding.
                result = startVoiceRecognition(params);
            }

        } else if (STOP_RECOGNITION_METHOD.equals(action)) {

            //停止语音识别
            result = stopVoiceRecognition();

        } else if (CANCEL_RECOGNITION_METHOD.equals(action)) {

            //取消语音识别
            result = cancelVoiceRecognition();

        } else {
            //非法参数
            result = false;
        }

        return result;
    }

    /**
     * 绑定Service
     * @return 此次绑定是否成功
     */
    private boolean bindService(String params) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            TaoLog.Loge(LOG_TAG, "解析参数失败");
            // Malformed params fall back to an empty object, so each extra gets its default: false
            // for useoldasr and an empty string for the other three.
            jsonObject = new JSONObject();
        }
        Intent intent = new Intent();
        intent.setAction("com.taobao.search.common.aidl.SpeechService");
        // Setting the app's own package name restricts resolution of the action to a service
        // inside this app.
        intent.setPackage(mContext.getPackageName());

        intent.putExtra("useoldasr", jsonObject.optBoolean("useoldasr"));
        intent.putExtra("asrkey", jsonObject.optString("asrkey"));
        intent.putExtra("m", jsonObject.optString("m"));
        intent.putExtra("asr_request", jsonObject.optString("asr_request"));

        // BIND_AUTO_CREATE creates the service if needed; true only means the bind was accepted,
        // and the proxy arrives later in onServiceConnected.
        isBound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        return isBound;
    }

    /**
     * 自动开始识别语音
     * @return 是否正在语音识别中
     */
    private boolean autoStartVoiceRecognition() {
        // Only asks the service whether it is listening and returns that answer; a RemoteException
        // drops the binding through unbindService.
        boolean result = false;
        try {
            result = speechService.isListening();

            TaoLog.Logd(LOG_TAG, "自动开始语音识别：" + result);

        } catch (RemoteException e) {
            TaoLog.Logd(LOG_TAG, "自动开始语音识别异常");
            unbindService();
        }

        return result;
    }

    /**
     * 开始识别语音
     * @return 是否正在语音识别中
     */
    private boolean startVoiceRecognition(String params) {
        boolean result = false;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            TaoLog.Loge(LOG_TAG, "解析参数失败");
            jsonObject = new JSONObject();
        }
        try {
            // Only m and asr_request are sent here; useoldasr and asrkey reach the service only as
            // bind intent extras.
            result = speechService.startRecognition(jsonObject.optString("m"), jsonObject.optString("asr_request"));

            TaoLog.Logd(LOG_TAG, "开始语音识别：" + result);

        } catch (RemoteException e) {
            TaoLog.Logd(LOG_TAG, "开始语音识别异常");
            // A failed remote call drops the binding and proxy, so the next start call rebinds.
            unbindService();
        }

        return result;
    }

    /**
     * 取消识别语音
     * @return 是否取消语音识别成功
     */
    private boolean cancelVoiceRecognition() {
        boolean result = false;

        if (speechService != null) {
            try {
                // Cancel calls release, while stop calls stopRecognition; both return true only
                // when the remote call did not throw.
                speechService.release();
                result = true;

                TaoLog.Logd(LOG_TAG, "取消语音识别");

            } catch (RemoteException e) {
                TaoLog.Loge(LOG_TAG, "取消语音识别异常");
                unbindService();
            }
        } else {
            TaoLog.Loge(LOG_TAG, "取消语音识别失败，语音服务未绑定");
        }

        return result;
    }

    /**
     * 停止识别语音
     * @return 是否停止录音成功
     */
    private boolean stopVoiceRecognition() {
        boolean result = false;

        if (speechService != null) {
            try {
                speechService.stopRecognition();
                result = true;

                TaoLog.Logd(LOG_TAG, "停止语音识别");

            } catch (RemoteException e) {
                TaoLog.Loge(LOG_TAG, "停止语音识别异常");
                unbindService();
            }
        } else {
            TaoLog.Loge(LOG_TAG, "停止语音识别失败，语音服务未绑定");
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();

        TaoLog.Logd(LOG_TAG, "onPause 解除绑定");
        // After a pause, the page must call start again, which binds a fresh connection.
        unbindService();
    }

    /**
     * 解除Service的绑定
     */
    private void unbindService() {
        // This unbinds whenever a bind call succeeded and has not been released yet, even
        // before the service connects or after it disconnects.
        if (isBound) {
            mContext.unbindService(serviceConnection);
            isBound = false;
        }
        // Cleared even when no bind is held, so the next start always goes through bindService.
        speechService = null;
    }


    //连接语音服务
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //连接成功后，直接识别语音
            TaoLog.Logd(LOG_TAG, "连接语音服务");

            // asInterface wraps the binder in a proxy, or returns the local object when the
            // service runs in this process.
            speechService = SpeechService.Stub.asInterface(service);

            if (speechService != null) {
                try {
                    // Registering before the listening query means results sent by the service
                    // already have a receiver.
                    speechService.registerCallback(callback);
                } catch (RemoteException e) {
                    TaoLog.Loge(LOG_TAG, "语音回调注册异常");
                    invokeH5ResultMethod(-1, "callback register error", null, null, null);
                    // A registration failure reports status -1 and skips the listening query, but
                    // the binding stays open.
                    return;
                }
                TaoLog.Logd(LOG_TAG, "自动开始语音识别");

                autoStartVoiceRecognition();
            } else {
                TaoLog.Loge(LOG_TAG, "语音服务未返回");
                invokeH5ResultMethod(-1, "speech service is null", null, null, null);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            TaoLog.Logd(LOG_TAG, "语音服务意外断开");
            // Only the proxy is cleared; isBound stays true, so onPause or a later failure still
            // unbinds, and the system may deliver onServiceConnected again.
            speechService = null;
        }
    };

    //语音回调
    private SpeechServiceCallback callback = new SpeechServiceCallback.Stub() {

        @Override
        public void onResult(final int status, final String message, final String nlp,
                             final String asr, final String asrData) throws RemoteException {
            final int s = status;
            final String m = message;
            final String n = nlp;
            final String a = asr;
            final String ad = asrData;
            // Passes the service's values on unchanged into the same onRecognizingResult event
            // that local errors use.
            invokeH5ResultMethod(s, m, n, a, ad);
        }

        @Override
        public void onStateChanged(int volume) throws RemoteException {
            // Volume goes out as its own event with every value a string; for example, volume 7
            // becomes volume "7", status "0" and message "On VoiceVolume".
            Map<String, String> mResultMap = new HashMap<>();
            mResultMap.put("volume", "" + volume);
            mResultMap.put("status", "0");
            mResultMap.put("message", "On VoiceVolume");
            wvCallback.fireEvent("TBSearchVoice.Event.onVoiceVolume", JSON.toJSONString(mResultMap));
        }
    };

    /**
     * 对H5的回调方法
     */
    private void invokeH5ResultMethod(int status, String message, String nlp, String asr, String asrData) {

        TaoLog.Logd(LOG_TAG, "状态：" + status);
        TaoLog.Logd(LOG_TAG, "信息：" + message);
        TaoLog.Logd(LOG_TAG, "asr结果：" + asr);
        TaoLog.Logd(LOG_TAG, "nlp结果：" + nlp);

        // Null nlp, asr and asrData become empty strings, but message is put as given; the
        // permission error, for example, yields status "-2", message "no permission error" and
        // three empty result fields.
        Map<String, String> mResultMap = new HashMap<>();
        mResultMap.put("status", String.valueOf(status));
        mResultMap.put("message", message);
        mResultMap.put("nlp", nlp == null ? "" : nlp);
        mResultMap.put("asr", asr == null ? "" : asr);
        mResultMap.put("asr_data", asrData == null ? "" : asrData);

        wvCallback.fireEvent("TBSearchVoice.Event.onRecognizingResult",
                JSON.toJSONString(mResultMap));
    }
}
