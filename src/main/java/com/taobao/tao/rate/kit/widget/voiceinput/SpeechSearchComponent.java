/*
 * Drives a voice-input overlay that the caller supplies as a ViewGroup. It looks up the volume
 * image and the cancel and done buttons inside that overlay, binds their clicks, and forwards
 * recording start, cancel, finish and recognition parameters to a SpeechSearchBusiness it creates
 * for itself. showVoiceLayerAndStartRecord is the entry point: it remembers the target EditText,
 * then builds a microphone permission request around two runnables, one that opens the overlay and
 * starts recording and one that shows a blocking notice. The overlay's visibility and the cancel
 * button's clickability change together in showVoiceLayer and hideVoiceLayer. showLayerVolume
 * swaps the volume image for levels 0 to 10.
 */
package com.taobao.tao.rate.kit.widget.voiceinput;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.taobao.util.Globals;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.runtimepermission.PermissionUtil;
import com.taobao.tao.rate.kit.R;

/**
 * 富文本组件适配的语音搜索组件
 */
public class SpeechSearchComponent {
    /**
     * Receives every start, cancel, done and ASR parameter call; it is built at the end of the
     * constructor, after the views are found.
     */
    private SpeechSearchBusiness speechSearchBusiness;

    /**
     * Used for the permission request and the denial dialog, and cast to Activity in hideKeyboard,
     * so it must be an Activity whenever the overlay is shown.
     */
    private Context mContext;

    /**
     * Layer layout, Wrap the whole layer
     * 包含两部分：遮盖和语音录制框
     */
    private ViewGroup layerViewContainer;
    private ViewGroup viewContainer;
    /**
     * Set to the container itself in findViews, so showing or hiding it shows or hides the whole
     * overlay.
     */
    private View layerWrap;
    private View layerMain;
    /**
     * Its drawable is replaced on each showLayerVolume call.
     */
    private ImageView layerVolume;
    /**
     * Made clickable in showVoiceLayer and unclickable in hideVoiceLayer, so a cancel click only
     * has effect while the overlay is up.
     */
    private TextView layerCancelBtn;
    private TextView layerDoneBtn;
    /**
     * The tip methods act only when both this and layerTip are non-null; otherwise they do
     * nothing.
     */
    private TextView layerTipText;
    //对应的EditText
    private EditText layerEditText;
    //结果之上的悬浮Tip
    private View layerTip;
    //结果区域默认的文案
    private String layerVoiceString = "说出你对宝贝的评价~";
    //结果区域之下的文字
    private TextView layerVoiceText;
    /**
     * 调用者Page传进来的Layer
     * @param viewContainer
     * @param context
     */
    public SpeechSearchComponent(ViewGroup viewContainer,Context context) {
        // Must be assigned before findViews, which looks every child up inside this container.
        this.layerViewContainer = viewContainer;
        this.mContext = context;
        // findViews also binds the button clicks, whose handlers call into speechSearchBusiness,
        // and that field is only assigned at the end of this constructor.
        findViews();
        initRecordButtonTextAndColor();
        speechSearchBusiness = new SpeechSearchBusiness(this, context);
    }

    /**
     * 透传语音识别的一些参数
     * @param key
     * @param value
     */
    public void setAsrParams(String key,String value){
        speechSearchBusiness.setAsrParams(key, value);
    }
    /**
     * Find UI views
     */
    private void findViews() {
        // The overlay wrapper is the container itself, not a child looked up by id.
        layerWrap                   = this.layerViewContainer;
        layerMain                   = (View)this.layerViewContainer.findViewById(R.id.rate_voiceinput_layer_main);
        layerVolume                 = (ImageView)this.layerViewContainer.findViewById(R.id.layer_volume);
        // A missing id yields null; the cancel and done buttons are used right away in
        // bindLayerEvents, so both must exist in the layout.
        layerCancelBtn              = (TextView)this.layerViewContainer.findViewById(R.id.layer_cancel_btn);
        layerDoneBtn                = (TextView)this.layerViewContainer.findViewById(R.id.layer_done_btn);
        layerVoiceText              = (TextView)this.layerViewContainer.findViewById(R.id.layer_voice_tip);

        bindLayerEvents();
    }
    /**
     * Bind listeners for layer views.
     */
    private void bindLayerEvents() {
        layerCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel request goes out first. The text under the result area then changes
                // to a cancelling notice, which showVoiceLayer replaces with the default prompt
                // the next time the overlay opens.
                layerCancelRecord();
                layerVoiceText.setText("取消中...");
            }
        });

        layerDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording is finished before the overlay is hidden. The tip then shows a
                // recognizing notice that stays until hideLayerTip is called.
                layerDoneRecord();
                hideVoiceLayer();
                showLayerTip("语音识别中...");
            }
        });
    }
    /**
     * 展现Layer上的Tip，等待一段时间自动隐藏
     * @param text
     */
    public void showLayerTipAutoHide(String text) {
        if (layerTip != null && layerTipText != null) {
            layerTipText.setText(text);
            layerTip.setVisibility(View.VISIBLE);
            // The delayed hide is not tied to this text, so a tip shown by another call before the
            // second is up is hidden by it too.
            layerTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layerTip.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }
    /**
     * 展现layer tip
     */
    public void showLayerTip(String text) {
        if (layerTip != null && layerTipText != null) {
            layerTipText.setText(text);
            layerTip.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 隐藏layer tip
     */
    public void hideLayerTip() {
        if (layerTip != null && layerTipText != null && layerTip.getVisibility()==View.VISIBLE) {
            layerTip.setVisibility(View.GONE);
        }
    }
    /**
     * 展示声音波规
     */
    public void showVoiceLayer() {
        // Opens the overlay, re-enables cancel, resets the prompt (replacing any cancelling
        // notice) and closes the soft keyboard; nothing happens if the wrapper is null.
        if (layerWrap != null) {
            layerWrap.setVisibility(View.VISIBLE);
            layerWrap.requestLayout();
            layerCancelBtn.setClickable(true);
            layerVoiceText.setText(layerVoiceString);
            // Needs mContext to be an Activity; see hideKeyboard.
            hideKeyboard();
        }
    }

    /**
     * 隐藏声音波规
     */
    public void hideVoiceLayer() {
        if (layerWrap != null) {
            // Cancel is disabled even if the overlay was already hidden.
            layerCancelBtn.setClickable(false);
            if (layerWrap.getVisibility() == View.VISIBLE) {
                layerWrap.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the EditText from the last showVoiceLayerAndStartRecord call, or null before the
     * first call; it is set even when the microphone request is refused.
     */
    public EditText getCurrentResultEditText(){
        return layerEditText;
    }
    /**
     * 展示结果区域，并开始录音，对应某一个Edittext
     * @param edtext
     */
    public void showVoiceLayerAndStartRecord(final EditText edtext) {
        // Stored before the permission request, so getCurrentResultEditText returns this target
        // during and after recording.
        layerEditText = edtext;
        Runnable audioGrantedRunnable = new Runnable() {

            @Override
            public void run() {
                showVoiceLayer();
                layerStartRecord();
            }
        };
        Runnable audioDeniedRunnable = new Runnable() {

            @Override
            public void run() {
                // Non-cancelable, so it can only be closed with its single button, whose listener
                // adds nothing to the dismissal the dialog performs itself.
                new AlertDialog.Builder(mContext).setTitle("提示").setMessage(
                        "未获得授权使用麦克风，请在隐私或安全里，开启“麦克风”权限").setCancelable(false)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                    }
                                }).show();
            }
        };
        // Builds the request for the RECORD_AUDIO permission with an explanation text and both
        // runnables.
        PermissionUtil.a(mContext, new String[] { Manifest.permission.RECORD_AUDIO }).
        a("当您录音时需要系统授权录音权限").a(audioGrantedRunnable).b(audioDeniedRunnable).b();
    }

    /**
     * 请求开始录音
     */
    public void layerStartRecord() {
        speechSearchBusiness.layerStartRecord();
    }

    /**
     * 取消录音，丢弃请求
     */
    public void layerCancelRecord() {
        speechSearchBusiness.layerCancelRecord();
    }

    /**
     * 完成录音，结束录音
     */
    public void layerDoneRecord() {
        speechSearchBusiness.layerDoneRecord();
    }

    /**
     * 展示声音音量大小
     * @param index
     */
    public void showLayerVolume(int index) {
        // Levels map to drawables as follows: 0 and any value below 0 or above 10 use volume1, 3
        // and 4 share volume4, 7 and 8 use volume7, and 9 and 10 use volume8. For example, index 8
        // shows volume7 and index 11 falls back to volume1.
        int resId;
        switch (index) {
            case 0:
                resId = R.drawable.volume1;
                break;
            case 1:
                resId = R.drawable.volume2;
                break;
            case 2:
                resId = R.drawable.volume3;
                break;
            case 3:
                resId = R.drawable.volume4;
                break;
            case 4:
                resId = R.drawable.volume4;
                break;
            case 5:
                resId = R.drawable.volume5;
                break;
            case 6:
                resId = R.drawable.volume6;
                break;
            case 7:
            case 8:
                resId = R.drawable.volume7;
                break;
            case 9:
            case 10:
                resId = R.drawable.volume8;
                break;
            default:
                resId = R.drawable.volume1;
                break;
        }
        //Layer波动音量
        layerVolume.setImageResource(resId);
    }

    /**
     * 展示键盘
     */
    private void showKeyboard(EditText editText) {
        InputMethodManager im = (InputMethodManager)Globals.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(editText, 0);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Throws ClassCastException if mContext is not an Activity.
        Activity activity = ((Activity)mContext);
        //隐藏弹起的搜索键盘，录音的时候可以不用输入；
        View v = activity.getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left alone.
        if (v != null) {
            InputMethodManager inputManager = (InputMethodManager)Globals.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }





    /**
     * 展示声音音量大小
     * @param index
     */
    void showVolume(int index) {

    }

    /**
     * 显示识别结果
     * @param title
     * @param resultString
     */
    void showResultMessage(String title, String resultString) {

    }

    /**
     * 恢复到初始按钮状态
     */
    void resetRecordButton() {

    }

    /**
     * 显示录音状态
     */
    void showRecordingHint() {

    }

    /**
     * 滑动出录音区域提示
     */
    void showCancelHint() {

    }

    /**
     * 移动在录音区域Hint
     */
    void showMoveHint() {

    }

    private ImageView mVolume;
    private TextView mRecordButtonText;
    private View mRecordButton;
    private View mRecordingHintArea;
    private TextView mRecordButtonIcon;
    private View mResultHintArea;
    private TextView mResultMessageHint;
    //语音开始面板
    private View mSpeechMainPanel;
    private TextView mSpeechOperateHint;
    private TextView mTipsTitle;
    private TextView mTipsWords;
    private TextView mSpeechHintIcon;
    private View mSpeechSearchBar;

    /**
     * 标准化录音键
     */
    private void initRecordButtonTextAndColor() {

    }

    /**
     * Show the main panel where we show speech recording button, tips and etc.
     */
    public void showMainPanel() {

    }

    public void hideMainPanel() {

    }

    public void showSpeechSearchBar() {

    }

    public void hideSpeechSearchBar() {

    }

    /**
     * Check if it is able to do speech search.
     */
    public void checkAvailability() {

    }

    public String catId;
    public String leafCatId;
    public String orderId;

    /**
     * 语音搜索开始
     */
    public interface SpeechSearchDelegate {
        public void onSpeechSearch(String keywords, String catId,
                                   boolean leafCatId);
    }
    public void setSpeechSearchDelegate(SpeechSearchDelegate delegate) {

    }

    /**
     * 拉起录音
     */
    private View.OnTouchListener recordButtonTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    };

    public void cancel() {

    }

    private long mLastShowVoiceLayerTime = 0;
}
