/*
 * Drives hold-to-talk voice input into an EditText by binding to a SpeechService over AIDL and
 * reacting to its callbacks. Touch handlers (onButtonDown, onButtonMove, onButtonUp) and the layer
 * handlers all go through execute. On the first start, execute binds the service; after that it
 * calls start, stop or release on the service directly. Results come back through callback:
 * successful text is written into the component's current result EditText, and each result and
 * volume reading is also fired as a WindVane event while a callback context is held. Shared flags
 * such as mIsRecordButtonClickable and ignoreUpAndMoveEvent allow one recognition per press, and
 * reset re-enables the button after a result.
 */
package com.taobao.tao.rate.kit.widget.voiceinput;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.taobao.util.Globals;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.taobao.search.common.aidl.SpeechService;
import com.taobao.search.common.aidl.SpeechServiceCallback;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechSearchBusiness extends WVApiPlugin {
    private static final String LOG_TAG = "SearchSpeechPlugin";

    // 手指上滑超过该位置时准备取消识别
    private static final int CANCEL_POSITION_Y = -100;

    // 启动语音识别参数
    private static final String START_RECOGNITION_METHOD = "startVoiceRecognition";
    // 停止语音识别参数
    private static final String STOP_RECOGNITION_METHOD = "stopVoiceRecognition";
    // 取消语音识别参数
    private static final String CANCEL_RECOGNITION_METHOD = "cancelVoiceRecognition";


    /**
     * Null until onServiceConnected runs, and set back to null by unbindService or a disconnect,
     * which makes the next start bind again.
     */
    private SpeechService speechService;
    /**
     * True from a successful bindService call until unbindService releases that binding.
     */
    private boolean mIsBound;

    // 语音组件回调
    private WVCallBackContext wvCallback;
    private SpeechSearchComponent speechSearchComponent;
    /**
     * Set true by layerCancelRecord and false by layerStartRecord; a non-success result while this
     * is true skips the retry toast.
     */
    private Boolean isCancelByLayer = false;
    private String orderId;
    private String catId;
    private String leafCatId;
    private Boolean hasVoice = false;
    // 按钮松开后忽略后续的up和move事件，按下时重置
    private boolean ignoreUpAndMoveEvent;

    private EditText currentEditText;

    private boolean mIsInited;
    /**
     * Cleared on button down and restored only by reset after a result arrives, so presses during
     * a recognition are ignored.
     */
    private boolean mIsRecordButtonClickable = true;
    private boolean mIsCanceled;
    /**
     * Lets onMainPanelClicked hide the panel; it is set once a result message is shown and cleared
     * on the next press.
     */
    private boolean mIsMainPanelClickable;

    // 是否要取消
    private boolean mIsCancelPrepared;
    // 是否已经松开按钮
    private boolean mIsRecordButtonReleased;

    /**
     * Press time recorded in onButtonDown, used by onButtonUp to measure how long the user spoke.
     */
    private long mStartTime;
    /**
     * Last volume grade drawn; starting at -1 means the first reading of grade 0 or more always
     * differs and is shown.
     */
    private long mLastVolumeLevel = -1;

    /**
     * Built at construction while catId and orderId are still null, so the module reads
     * "pinglun_null" until setAsrParams rebuilds it.
     */
    private String asrParam = buildCustomParamsString();

    private Context mContext;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            speechService = SpeechService.Stub.asInterface(iBinder);
            if (null != speechService) {
                try {
                    // A failure here reports status -1 to H5 and returns without the auto start.
                    speechService.registerCallback(callback);
                } catch (RemoteException e) {
                    invokeH5ResultMethod(-1, "callback register error", null, null, null);
                    return;
                }
                // Only queries isListening; the returned value is not used here.
                autoStartVoiceRecognition();
            } else {
                invokeH5ResultMethod(-1, "speech service is null", null, null, null);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            speechService = null;
        }
    };

    private SpeechServiceCallback callback = new SpeechServiceCallback.Stub() {
        @Override
        public void onResult(int status, String message, String nlp, String asr, String asrData) throws RemoteException {
            invokeH5ResultMethod(status, message, nlp, asr, asrData);
            speechSearchComponent.hideMainPanel();
            speechSearchComponent.hideLayerTip();
            speechSearchComponent.hideVoiceLayer();
            reset();
            // Status 1 is the success path; any other status is treated as a failure or a cancel.
            if (status == 1) {
                EditText editText = speechSearchComponent.getCurrentResultEditText();
                if (editText != null) {
                    if (editText.hasFocus()) {
                        // Selection getters can return -1 when there is no selection, so both
                        // values are clamped to 0 and then ordered, since the start may follow the
                        // end; e.g. start 5 and end 2 replaces the range 2..5 with the recognized
                        // text, and equal values simply insert at the cursor.
                        int selectionStart = Math.max(editText.getSelectionStart(), 0);
                        int selectionEnd = Math.max(editText.getSelectionEnd(), 0);
                        int selectionMin = Math.min(selectionStart, selectionEnd);
                        int selectionMax = Math.max(selectionStart, selectionEnd);
                        editText.getText().replace(selectionMin, selectionMax, asr, 0, asr.length());
                    } else {
                        // Without focus, the field takes focus and the text is added at its end.
                        editText.requestFocus();
                        editText.append(asr);
                    }
                }
                TBS.Adv.ctrlClicked(CT.Button, "Speech-Success");
            } else {
                speechSearchComponent.hideMainPanel();
                // A cancel from the layer has already shown the cancelled message, so the retry
                // toast appears only for other failures.
                if (!isCancelByLayer) {
                    Toast.makeText(mContext, "再试一次，识别更清晰哦", Toast.LENGTH_SHORT).show();
                }
                //进行SPMD打点
                traceSpeechFail("cancel");
            }
        }

        @Override
        public void onStateChanged(int state) throws RemoteException {
            // The raw level goes to H5 as a string, while the on-screen meter uses tens: state 47
            // gives grade 4, and the layer is redrawn only when the grade changes.
            Map result = new HashMap();
            result.put("volume", state + "");
            result.put("status", "0");
            result.put("message", "On VoiceVolume");
            long grade = state / 10;
            if (grade != mLastVolumeLevel) {
                speechSearchComponent.showLayerVolume((int) grade);
                mLastVolumeLevel = grade;
            }
            hasVoice = true;
            if (wvCallback instanceof WVCallBackContext) {
                wvCallback.fireEvent("TBSearchVoice.Event.onVoiceVolume", JSON.toJSONString(result));
            }
        }
    };

    public SpeechSearchBusiness(SpeechSearchComponent speechSearchComponent,Context mContext) {
        this.speechSearchComponent = speechSearchComponent;
        this.mContext = mContext;
    }

    /**
     * Produces {m: "pinglun_"+catId, asr_request: {cat_id, order_id}} from the current fields; a
     * JSONException leaves a partly filled object.
     */
    private String buildCustomParamsString() {
        JSONObject json = new JSONObject();
        String m = "pinglun_" + catId;
        JSONObject params = new JSONObject();
        try {
            params.put("cat_id", catId);
            params.put("order_id", orderId);
            json.put(SearchSpeechPluginConstants.KEY_MODULE, m);
            json.put(SearchSpeechPluginConstants.KEY_ASR_REQUEST, params);
        } catch (JSONException exception) {
            // don't care
        }
        return json.toString();
    }

    void onCancel() {
    }

    void onCheckAvailability() {
    }

    void onMainPanelClicked() {
        if (mIsMainPanelClickable) {
            speechSearchComponent.hideMainPanel();
        }
    }

    private void showResultMessage(String message, String subMessage) {
        showResultMessage(message, subMessage, true);
    }

    private void showResultMessage(String message, String subMessage, boolean dismiss) {
        mIsMainPanelClickable = true;
        speechSearchComponent.showResultMessage(message, subMessage);

        if (dismiss) {
            // After 2 s the panel is hidden only if mIsRecordButtonReleased is true at that
            // moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mIsRecordButtonReleased) {
                        speechSearchComponent.hideMainPanel();
                    }
                }
            }, 2000);
        }
    }

    /**
     * Returns true when a recognition is still in progress and the press is ignored, and false
     * after a new recognition starts. In both cases a focused EditText is refocused and gets the
     * soft keyboard first.
     */
    boolean onButtonDown() {
        Activity currentActivity = (Activity) mContext;
        View view = currentActivity.getCurrentFocus();
        if (view instanceof EditText) {
            currentEditText = (EditText) currentActivity.getCurrentFocus();
            currentEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) Globals.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(currentEditText, 0);
        }
        if (!mIsRecordButtonClickable) {
            return true;
        }
        mIsRecordButtonClickable = false;
        mIsRecordButtonReleased = false;
        ignoreUpAndMoveEvent = false;
        mIsCancelPrepared = false;
        mIsMainPanelClickable = false;
        mStartTime = System.currentTimeMillis();
        // The null callback context clears wvCallback, so results of touch-started sessions are
        // not fired as H5 events.
        execute(START_RECOGNITION_METHOD, asrParam, null);
        return false;
    }

    /**
     * Returns true for a repeated release or a too-short press, and false for a slide-up cancel or
     * a normal stop.
     */
    boolean onButtonUp() {
       //进行SPMD打点
        TBS.Adv.ctrlClicked(CT.Button, "Speech-Enter");

        mIsRecordButtonReleased = true;
        speechSearchComponent.resetRecordButton();

        // Only the first release after a press is handled; later releases just reset the button.
        if (ignoreUpAndMoveEvent) {
            return true;
        }

        ignoreUpAndMoveEvent = true;
        // A cancel armed by sliding up takes priority over the timing checks.
        if (mIsCancelPrepared) {
            execute(CANCEL_RECOGNITION_METHOD, asrParam, null);
            showResultMessage("语音搜索已取消", null);
            TBS.Adv.ctrlClicked(CT.Button, "Speech-Cancel");
            return false;
        }

        // E.g. a release after 200 ms is taken as an accidental tap and cancelled silently, one
        // after 600 ms is cancelled with the too-short message, and one at 900 ms or later is
        // stopped so the audio gets recognized.
        long listeningTime = System.currentTimeMillis() - mStartTime;
        if (listeningTime < 300) {
            TBS.Adv.ctrlClicked(CT.Button, "Speech-Unaware");
            speechSearchComponent.hideMainPanel();
            execute(CANCEL_RECOGNITION_METHOD, asrParam, null);
            return true;
        } else if (listeningTime < 900) {
            // 取消识别并显示说话时间太短
            showResultMessage("说话时间太短", null);
            execute(CANCEL_RECOGNITION_METHOD, asrParam, null);
            return true;
        }
        TBS.Adv.ctrlClicked(CT.Button, "Asr_VoiceSearch_Stop", "tag=press");
        execute(STOP_RECOGNITION_METHOD, asrParam, null);
        // Passes dismiss false, so the recognizing message stays until onResult hides the panel.
        showResultMessage("正在为您识别...", null, false);
        return false;
    }

    boolean onButtonMove(float y) {
        if (ignoreUpAndMoveEvent) {
            return true;
        }

        // Moving past the line and back toggles mIsCancelPrepared, and the last position before
        // release decides.
        if (y < CANCEL_POSITION_Y) {
            speechSearchComponent.showCancelHint();
            mIsCancelPrepared = true;
        } else {
            speechSearchComponent.showMoveHint();
            mIsCancelPrepared = false;
        }
        return false;
    }

    /**
     * Called after each result; re-enabling the button lets the next onButtonDown start a new
     * recognition.
     */
    private void reset() {
        speechSearchComponent.showVolume(0);
        mIsRecordButtonClickable = true;
    }

    /**
     * The ids reach the service only if this is called before recording, because the string is
     * rebuilt here and not at each start.
     */
    public void setAsrParams(String catId, String orderId) {
        this.catId = catId;
        this.orderId = orderId;
        asrParam = buildCustomParamsString();
    }

    /**
     * A start binds the service when none is held and returns the bind result, with
     * onServiceConnected following later; otherwise it calls the service directly. Stop and cancel
     * return false when no service is held. Any other action only logs and returns false.
     */
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        boolean result = false;
        if (START_RECOGNITION_METHOD.equals(action)) {
            this.wvCallback = callbackContext;
            if (speechService == null) {
                result = bindService(params);
            } else {
                result = startVoiceRecognition(params);
            }
        } else if (STOP_RECOGNITION_METHOD.equals(action)) {
            result = stopVoiceRecognition();
        } else if (CANCEL_RECOGNITION_METHOD.equals(action)) {
            result = cancelVoiceRecognition();
        }else{
            //进行SPMD打点
            TBS.Adv.ctrlClicked(CT.Button, "Speech-Enter");
        }
        return result;
    }
    /**
     * Resets the cancel and voice flags for a new layer session; unlike onButtonDown, it neither
     * sets mStartTime nor locks the button.
     */
    public void layerStartRecord(){
        execute(START_RECOGNITION_METHOD, asrParam, null);
        isCancelByLayer = false;
        hasVoice = false;
    }
    public void layerCancelRecord(){
            execute(CANCEL_RECOGNITION_METHOD, asrParam, null);
            isCancelByLayer = true;
            showResultMessage("语音搜索已取消", null);
            TBS.Adv.ctrlClicked(CT.Button, "Speech-Cancel");
    }
    public void layerDoneRecord(){
        execute(STOP_RECOGNITION_METHOD, asrParam, null);
        showResultMessage("正在为您识别...", null, false);
    }

    /**
     * Unparseable params fall back to an empty object, so optBoolean and optString give false and
     * empty strings for missing keys; the nested asr_request object is passed as its JSON text.
     * The intent is pinned to this app's package, and BIND_AUTO_CREATE creates the service if
     * needed.
     */
    private boolean bindService(String params) {
        JSONObject json;
        try {
            json = new JSONObject(params);
        } catch (JSONException exception) {
            json = new JSONObject();
        }
        Intent intent = new Intent();
        intent.setAction("com.taobao.search.common.aidl.SpeechService");
        intent.setPackage(mContext.getPackageName());
        intent.putExtra(SearchSpeechPluginConstants.KEY_OLD_SERVER, json.optBoolean(SearchSpeechPluginConstants.KEY_OLD_SERVER));
        intent.putExtra(SearchSpeechPluginConstants.KEY_ASR_KEY, json.optString(SearchSpeechPluginConstants.KEY_ASR_KEY));
        intent.putExtra(SearchSpeechPluginConstants.KEY_MODULE, json.optString(SearchSpeechPluginConstants.KEY_MODULE));
        intent.putExtra(SearchSpeechPluginConstants.KEY_ASR_REQUEST, json.optString(SearchSpeechPluginConstants.KEY_ASR_REQUEST));
        mIsBound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        return mIsBound;
    }

    /**
     * Returns the service's listening state; a RemoteException drops the binding and returns
     * false.
     */
    private boolean autoStartVoiceRecognition() {
        try {
            return speechService.isListening();
        } catch (RemoteException e) {
            unbindService();
        }
        return false;
    }

    /**
     * The same empty-object fallback applies; the module and request strings are sent, and the
     * service's own start result is returned.
     */
    private boolean startVoiceRecognition(String params) {
        JSONObject json;
        try {
            json = new JSONObject(params);
        } catch (JSONException exception) {
            json = new JSONObject();
        }

        try {
            return speechService.startRecognition(json.optString(SearchSpeechPluginConstants.KEY_MODULE),
                    json.optString(SearchSpeechPluginConstants.KEY_ASR_REQUEST));
        } catch (RemoteException e) {
            // 远程服务已经不可用，unbind
            unbindService();
        }
        return false;
    }

    /**
     * Cancel maps to release on the service; returns true only when the call went through.
     */
    private boolean cancelVoiceRecognition() {
        if (null != speechService) {
            try {
                speechService.release();
                return true;
            } catch (RemoteException e) {
                unbindService();
            }
        }
        return false;
    }

    private boolean stopVoiceRecognition() {
        if (null != speechService) {
            try {
                speechService.stopRecognition();
                return true;
            } catch (RemoteException e) {
                unbindService();
            }
        }
        return false;
    }

    /**
     * The binding is dropped first, so the following layerCancelRecord finds no service and only
     * marks the cancel as coming from the layer and shows the cancelled message.
     */
    @Override
    public void onPause() {
        super.onPause();
        unbindService();
        layerCancelRecord();
    }

    private void unbindService() {
        // Guarded so unbinding happens only while a bind call's binding is held, connected or not.
        if (mIsBound) {
            mContext.unbindService(serviceConnection);
            mIsBound = false;
        }
        // Cleared even when nothing was bound, so the next start always binds again.
        speechService = null;
    }

    //进行SPMD打点
    private void traceSpeechFail(String type){
        TBS.Adv.ctrlClicked(CT.Button, "Speech-Fail","type="+type);
    }

    /**
     * Null nlp, asr and asrData become empty strings, while message is passed as given; nothing is
     * fired while wvCallback is null.
     */
    private void invokeH5ResultMethod(int status, String message, String nlp, String asr, String asrData) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("status", String.valueOf(status));
        result.put("message", message);
        result.put("nlp", nlp == null ? "" : nlp);
        result.put("asr", asr == null ? "" : asr);
        result.put("asr_data", asrData == null ? "" : asrData);
        if (wvCallback instanceof WVCallBackContext) {
            wvCallback.fireEvent("TBSearchVoice.Event.onRecognizingResult", JSON.toJSONString(result));
        }
    }
}
