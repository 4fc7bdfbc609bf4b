/*
 * Runs a chat screen with one contact or one tribe (group). onCreate reads the target from the
 * intent extras, binds a shared TalkingModel and sets up the views; the model then posts handler
 * messages (codes 1–8) that refresh the list and title, open cloud-sync dialogs or close the
 * screen. The user can send text, smileys, quick replies, photos and hold-to-talk voice clips. The
 * bottom panel is a small state machine: ExpandStatus holds the state, showExtMenu filters
 * requests and refreshExpand applies them to the panel, keyboard and button icons. Voice recording
 * is driven by touch events through handleAudioRecording, with recorder callbacks arriving on the
 * audioListener handler keyed by a clip timestamp. A pending hook message is sent once, just
 * before the user's first outgoing message to the same target.
 */
package com.alibaba.icbu.openatm.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmConfig;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.seller.adapter.FastReplyAdapter;
import com.alibaba.icbu.openatm.activity.ui.BadgeView;
import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;
import com.alibaba.icbu.openatm.activity.ui.PageControlView;
import com.alibaba.icbu.openatm.activity.ui.TalkingInputZone;
import com.alibaba.icbu.openatm.activity.ui.ViewScroller;
import com.alibaba.icbu.openatm.chat.task.HookMessage;
import com.alibaba.icbu.openatm.chat.task.TradeFocusProcessor;
import com.alibaba.icbu.openatm.chat.task.UrlToProductProcessor;
import com.alibaba.icbu.openatm.constant.AtmConstants;
import com.alibaba.icbu.openatm.constant.TBSConstants;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.model.ConversationModel;
import com.alibaba.icbu.openatm.model.TalkingModel;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.data.ConversationData;
import com.alibaba.icbu.openatm.provider.data.FastReplyModel;
import com.alibaba.icbu.openatm.provider.data.TalkingMessage;
import com.alibaba.icbu.openatm.provider.data.TaobaoTradeFocusMessage;
import com.alibaba.icbu.openatm.provider.datamanager.AtmFastReplyDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmTribeDataManager;
import com.alibaba.icbu.openatm.timer.AtmOnlineStatusTimer;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.AtmFileUtils;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmImageUtils;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.icbu.openatm.util.SmilyUtil;
import unnamed.ResultCallback7;
import unnamed.VoiceRecorder;
import unnamed.AccountUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

public class TalkingActivity extends AtmBaseActivity implements Handler.Callback, TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, AdapterView.OnItemClickListener, AtmPageType.ITalkingPage, LoadMoreListView.OnRefreshListener {
    private static final String TAG = TalkingActivity.class.getSimpleName();
    private TitleHolder title;
    private LoadMoreListView mTalkHistoryListView;
    private TalkingMessageAdapter talkingMessageAdapter;
    private InputMethodManager imm;
    private EditText mMsgEditText;
    /**
     * Built with this activity as callback, so every message the TalkingModel posts lands in
     * handleMessage below; the same handler also runs the repeating deleteSmilyRunnable.
     */
    private Handler eventHandler = new Handler(this);
    private SmileAndReplyController smileAndReplyController;
    private LinearLayout chatMenu;
    private View chatSelAlbum;
    private View chatSelCamera;
    private Button sendButton;
    private ImageView leftButton, rightButton;
    private File tmpImgFile;
    /**
     * Camera (100) and album (101) picks both lead to the image preview screen, started with
     * PREVIEW_IMG (110); onActivityResult tells the three apart by these values.
     */
    private int TAKE_PHOTO_REQUEST_CODE = 100;
    private int TAKE_LOAD_CODE = 101;
    private int PREVIEW_IMG = 110;
    private ProgressDialog progressDialog;
    private TalkingModel talkingModel;
    private String targetDisplayName;
    private int selectedSmilyPage;
    /**
     * Parsed from the "_hook_message" extra. Its timestamp is -1 until sendHookMessage runs, which
     * sets it to 0 and then to the value returned by the send call.
     */
    private HookMessage hookMessage;

    /**
     * The ConversationModel posts what 1 here when conversation data changes, and the title heads
     * re-read their unread counts.
     */
    private Handler conversationHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    title.refreshUnreadBadges();
                    break;
            }
            return true;
        }
    });

    /**
     * Starts in MENU; refreshExpand is the only place that changes the state and updates the views
     * to match.
     */
    private ExpandStatus expandStatus = new ExpandStatus();

    private TalkingInputZone inputZone;

    private View fastReplyListView;

    private ViewScroller smilyScroller;

    private PageControlView smilyControl;

    private SmilyUtil smilyManager;

    private List<FastReplyModel> mFastMsgList;

    private FastReplyAdapter fastReplyAdapter;

    private RelativeLayout fastReplyLayout;

    private CheckBox recordBtn;

    private ImageView audioVolumn;

    /**
     * Starts true, so the first move below the cancel line switches the tip to the recording text;
     * showAudioRecording and showAudioCancel act only when this flag actually changes.
     */
    private boolean isAudioCancelStatus = true;

    /**
     * Screen Y of the cancel line, worked out on the first touch of the record button; it stays 0
     * until then, which is what triggers that calculation.
     */
    private int cancelBoundY;

    private TextView audioTipLabel;

    private View audioActionZone;

    private ConversationModel conversationModel;

    /**
     * True from ACTION_DOWN on the record button until UP or CANCEL; while set, dispatchTouchEvent
     * sends every touch on the screen to handleAudioRecording.
     */
    private boolean recordingAudio;

    private VoiceRecorder audioRecorder;

    /**
     * Uptime in milliseconds when recording began; stopRecording uses it to throw away clips
     * shorter than one second.
     */
    private long startRecordingAudio = -1;

    /**
     * The "_time" the recorder reported for the clip in progress, or -1 when there is none;
     * AudioTimeTask and the finished-file callback ignore anything that does not match it.
     */
    private long currentAudioId = -1;

    private AtmHeadImgManager headManager;

    private long navigate2LastMessageTimeStamp = 0;

    /**
     * Kept by showKeyboard and hideKeyBoard rather than read from the input method, so it only
     * reflects requests made by this class.
     */
    boolean isKeyboardShow = false;

    private TipZone tipZone;

    private UrlToProductProcessor.ITransformOver urlToItemListener;

    /**
     * Leaves early without showing anything when there is no AtmContext, no target id, no
     * logged-in account, or the target is the user's own account. getOrCreate may return a cached
     * model; wasNull[0] reports whether it was newly made, and only a new model loads its profile
     * and history, while a cached one just redraws the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AtmContext.getInstance() == null) {
            finish();
            return;
        }

        setContentView(R.layout._atm_talking);
        // Without extras, targetId stays null and the blank check below finishes the activity.
        String targetId = null, targetName = "", defaultMsg = "", focusItem = "";
        boolean quickSwitch = true;
        Bundle extras = this.getIntent().getExtras();
        if (null != extras) {
            targetId = extras.getString("targetId");
            targetName = extras.getString("targetName");
            targetDisplayName = extras.getString("targetDisplayName");
            // When extras exist but lack this key, getBoolean returns false, so the true default
            // only holds when there are no extras at all.
            quickSwitch = extras.getBoolean("_quick_switch");
            defaultMsg = extras.getString("defaultMsg");
            focusItem = extras.getString("_taobao_focus_item");
            String hookMessageString = extras.getString("_hook_message");
            if (StringUtil.isNotBlank(hookMessageString)) {
                hookMessage = HookMessage.fromJson(hookMessageString);
                // For hook type 1, the content is read as an item id and trade-focus data is
                // requested for it. The response listener, registered in onResume and removed in
                // onPause, turns the result into a message payload stored on the hook.
                if (hookMessage != null && hookMessage.getType() == 1) {
                    tradeFocusResponse = new TradeFocusProcessor.IOnTradeFocusResponse() {
                        @Override
                        public void onTradeFocusResult(long itemId, TalkingMessage.TradeFocus tradeFocus) {
                            TalkingMessage msg = new TalkingMessage();
                            msg.setTradeFocus(tradeFocus);
                            hookMessage.payload = msg.getPayload().toString().getBytes();
                            // After sendHookMessage has run, the timestamp is no longer -1, so the
                            // message already stored is patched with the new blob; before that,
                            // the payload is simply kept for the later send.
                            if (hookMessage.timestamp != -1) {
                                talkingModel.setMessageBlob(hookMessage.timestamp, hookMessage.payload);
                            }
                        }
                    };

                    // Content that is not a number gives -1, and then no trade-focus request is
                    // made.
                    long itemId = StringUtil.parseLongOrDefault(hookMessage.getContent(), -1);
                    if (itemId != -1) {
                        TradeFocusProcessor.getInstance().requestTradeFocus(itemId);
                    }
                }
            }
        }

        if (StringUtil.isBlank(targetId)) {
            finish();
            return;
        }

        String ownerId = AtmModel.getAccountId();
        if (StringUtil.isBlank(ownerId)) {
            finish();
            return;
        }

        if (AtmUtil.isSameAccount(ownerId, targetId)) {
            AtmUiHelper.showShortToastRes(this.getRealActivity(), R.string.error_talking_to_self);
            finish();
            return;
        }

        // One-element array used as an output parameter: getOrCreate sets wasNull[0] when it had
        // to create the model.
        boolean[] wasNull = new boolean[1];
        talkingModel = TalkingModel.getOrCreate(ownerId, targetId, targetName, wasNull);
        // Model events now reach handleMessage; onDestroy detaches this handler again.
        talkingModel.addHandler(eventHandler);
        // Puts the target in the recent list, which feeds the title heads and the online-status
        // poll.
        TalkingModel.addRecent(targetId);

        conversationModel = ConversationModel.getInstance();
        conversationModel.addHandler(conversationHandler);

        headManager = new AtmHeadImgManager(this);

        this.initControl(quickSwitch);

        // The focus-item JSON is inserted as a local message and the list scrolls to the end; a
        // parse failure is swallowed, so a bad extra never stops the screen from opening.
        if (StringUtil.isNotBlank(focusItem)) {
            try {
                TaobaoTradeFocusMessage msg = TaobaoTradeFocusMessage.fromJson(new JSONObject(focusItem));
                talkingModel.insertMessage(msg);
                updateMessage(AtmConstants.MessageActionType.SEND, 0);
            } catch (Exception e) {
            }
        }

        // A new model has no messages yet, so it fetches the profile and history; initMessage
        // shows a progress dialog that updateMessage closes on INIT_LOAD.
        if (wasNull[0]) {
            loadProfile();
            initMessage();
        } else {
            talkingMessageAdapter.notifyDataSetChanged();
        }

        // With the default flag the voice/menu panel opens first; otherwise focusing the text box
        // makes onFocusChange switch the panel to KEYBOARD.
        if (AtmConfigUtil.isDefaultEnabled())
            showExtMenu(ExpandStatus.MENU);
        else
            this.mMsgEditText.requestFocus();

        // A "defaultMsg" extra is sent straight away on each creation that carries it, without
        // waiting for the user.
        if (!StringUtil.isBlank(defaultMsg)) {
            this.talkingModel.sendTextMessage(defaultMsg);
        }

        // 链接转换为商品后刷新消息列表
        if (AtmConfigUtil.isGlobalFlagG()) {
            // The callback goes through runOnUiThread, so the adapter is only touched on the main
            // thread whichever thread calls back; onDestroy clears the listener.
            urlToItemListener = new UrlToProductProcessor.ITransformOver() {
                @Override
                public void onTransformOver() {
                    if (null != talkingMessageAdapter) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != talkingMessageAdapter)
                                    talkingMessageAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            };
            UrlToProductProcessor.getInstance().setTransformOver(urlToItemListener);
        }
    }

    /**
     * Shows a cancelable wait dialog, then asks the model for its first page; the matching
     * INIT_LOAD action in updateMessage closes the dialog.
     */
    private void initMessage() {
        progressDialog = AtmUiHelper.showCancelableProgressDialog(this.getRealActivity(), "", getString(R.string.please_wait), null);
        talkingModel.loadInitial();
    }

    /**
     * 更改ExpandStatus
     */
    private void refreshExpand(int type) {
        expandStatus.setState(type);
        // In MENU, PICTURE and KEYBOARD the icons show what a tap switches to: in MENU, the left
        // "more" icon leads to PICTURE and the right keyboard icon leads to KEYBOARD, matching the
        // branches in onClick.
        if (expandStatus.isMenu()) {
            if (isKeyboardShow) {
                // While the keyboard is up, the panel is shown 300 ms later so it appears after
                // the keyboard has had time to close, instead of both taking space at once.
                chatMenu.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatMenu.setVisibility(View.VISIBLE);
                    }
                }, 300);
            } else {
                chatMenu.setVisibility(View.VISIBLE);
            }
            // The voice zone is shown with only its tip label; the volume image stays hidden until
            // startRecording shows it.
            audioActionZone.setVisibility(View.VISIBLE);
            audioVolumn.setVisibility(View.INVISIBLE);
            audioTipLabel.setVisibility(View.VISIBLE);
            hideKeyBoard();
            leftButton.setImageResource(R.drawable.atm_expand_more);
            rightButton.setImageResource(R.drawable.atm_expand_keyboard);
            AppRuntime.getTbsLogger().logEvent(TBSConstants.voice.name());
        } else if (expandStatus.isPicture()) {
            if (isKeyboardShow) {
                chatMenu.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatMenu.setVisibility(View.VISIBLE);
                    }
                }, 300);
            } else {
                chatMenu.setVisibility(View.VISIBLE);
            }
            // Picture mode hides the voice zone, leaving the smiley, quick-reply, album and camera
            // panel.
            audioActionZone.setVisibility(View.GONE);
            hideKeyBoard();
            leftButton.setImageResource(R.drawable.atm_expand_keyboard);
            rightButton.setImageResource(R.drawable.atm_expand_audio);
            AppRuntime.getTbsLogger().logEvent(TBSConstants.entrance_picture.name());
        } else if (expandStatus.isKeyboard()) {
            // The panel is hidden first, and the keyboard is requested 60 ms later on the panel's
            // own queue.
            chatMenu.setVisibility(View.GONE);
            chatMenu.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 60);
            leftButton.setImageResource(R.drawable.atm_expand_more);
            rightButton.setImageResource(R.drawable.atm_expand_audio);
            AppRuntime.getTbsLogger().logEvent(TBSConstants.keyboard.name());
        } else if (expandStatus.isHidden()) {
            hideKeyBoard();
            chatMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the trade-focus listener is set first; a lost login sends the user to the
     * login flow and stops here. Otherwise the conversation is marked read, a one-to-one session
     * the model lists as closed finishes the screen, and the online-status timer gets this screen
     * as its source of contact ids.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (tradeFocusResponse != null) {
            TradeFocusProcessor.getInstance().setResponseListener(tradeFocusResponse);
        }
        Logger.info(TAG, "talkingActivity:taskId=" + this.getTaskId());
        if (AtmModel.getAccountStatus() != null && !AtmModel.getAccountStatus().isAvailable()) {
            AtmFlowUtil.getInstance().startLogin(this, false);
            return;
        }
        conversationModel.markRead(talkingModel.targetId); // 将会话设置成已读

        if (!talkingModel.tribe && TalkingModel.getClosedSessions() != null && TalkingModel.getClosedSessions().getTargetIds().contains(talkingModel.targetId)) {
            finish();
            return;
        }

        // Called by the online-status timer whenever it needs ids: tribe member ids for a tribe,
        // recent chat targets otherwise, and null once the model is gone.
        AtmOnlineStatusTimer.getInstance().setRefSource("talk", new AtmOnlineStatusTimer.IGetContactIds() {
            @Override
            public ArrayList<String> getContactIds() {
                TalkingModel model = TalkingActivity.this.talkingModel;
                if (model != null) {
                    if (model.tribe) {
                        Set<String> s = model.memberDataMap.keySet();
                        if (s.size() > 300) // 大群随机取一段300个成员
                        {
                            // Picks a random block of 300 members. For 750 members there are (750
                            // + 299) / 300 = 3 blocks, so index is 0, 300 or 600; starting at 600
                            // returns the last 150 ids.
                            int index = new Random().nextInt((s.size() + 300 - 1) / 300) * 300;
                            Iterator it = s.iterator();
                            ArrayList<String> list = new ArrayList();
                            // The set has no index access, so the loop walks from the start, skips
                            // until i reaches the block start and stops once 300 ids are
                            // collected.
                            for (int i = 0; it.hasNext(); ++i) {
                                Object val = it.next();
                                if (i >= index) {
                                    list.add((String) val);
                                }
                                if (list.size() >= 300)
                                    break;
                            }
                            return list;
                        } else {
                            ArrayList<String> list = new ArrayList<String>();
                            for (String userId : s) {
                                list.add(userId);
                            }
                            return list;
                        }
                    } else {
                        return TalkingModel.getRecentKeys();
                    }
                }
                return null;
            }
        });

        // 800 ms after resuming, the fullscreen and no-limits window flags are cleared, so the
        // window lays out as a normal non-fullscreen window again.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                android.view.WindowManager.LayoutParams lp = TalkingActivity.this.getWindow().getAttributes();
                lp.flags = lp.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                TalkingActivity.this.getWindow().setAttributes(lp);
                TalkingActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }, 800);
    }

    /**
     * Undoes what onResume and the user started: the status timer source and trade listener are
     * cleared, a recording in progress is cancelled so no clip is sent after leaving, voice
     * playback stops and the keyboard is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        AtmOnlineStatusTimer.getInstance().setRefSource(null, null);

        if (tradeFocusResponse != null) {
            TradeFocusProcessor.getInstance().setResponseListener(null);
        }

        if (recordingAudio) {
            cancelRecording();
            recordingAudio = false;
        }
        if (talkingMessageAdapter != null) {
            talkingMessageAdapter.stopPlaying();
        }
        if (isKeyboardShow)
            hideKeyBoard();
    }

    /**
     * Frees the recorder and detaches this screen's handlers from both models; the URL-to-product
     * listener is cleared on the shared processor even if onCreate never set it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioRecorder != null)
            audioRecorder.release();
        TalkingModel.detachHandler(this.eventHandler);
        if (conversationModel != null) conversationModel.removeHandler(conversationHandler);
        UrlToProductProcessor.getInstance().setTransformOver((UrlToProductProcessor.ITransformOver) null);
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.atm_talking;
    }

    /**
     * Must run after talkingModel is set, because the title reads its sessionId and the adapter
     * binds to it. It also has to come before initSmily, which needs smilyManager, and before the
     * recorder is acquired.
     */
    private void initControl(boolean quickSwitch) {
        this.imm = (InputMethodManager) this.getSystemService("input_method");
        this.inflator = (LayoutInflater) this.getSystemService("layout_inflater");
        this.title = new TitleHolder(quickSwitch, this.findViewById(R.id.atm_talking_title));
        this.title.setTitleText(this.talkingModel.sessionId);
        this.title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View src) {
                AppRuntime.getTbsLogger().logEvent(TBSConstants.back.name());
                doBack();
            }
        });
        this.initProfileButton();

        this.mTalkHistoryListView = (LoadMoreListView) findViewById(R.id.talk_history_listView);

        // When the screen is embedded as a child activity, the adapter gets the parent as its
        // context.
        this.talkingMessageAdapter = new TalkingMessageAdapter(this.getParent() == null ? this : this.getParent(), this.talkingModel, this.mTalkHistoryListView);
        this.talkingMessageAdapter.setHookMessage(hookMessage);
        this.mTalkHistoryListView.setAdapter(this.talkingMessageAdapter);
        this.mTalkHistoryListView.setOnItemClickListener(this);
        this.mTalkHistoryListView.setDividerHeight(0);
        this.mTalkHistoryListView.setOnRefreshListener(this);
        // Any touch-down on the list collapses the panel and keyboard; returning false lets the
        // list still scroll and take clicks.
        this.mTalkHistoryListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TalkingActivity.this.showExtMenu(ExpandStatus.HIDDEN);
                }
                return false;
            }
        });

        this.chatMenu = (LinearLayout) this.findViewById(R.id.chat_menu);
        this.audioActionZone = findViewById(R.id.audio_action_zone);
        this.audioActionZone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 消费点击事件
            }
        });
        this.recordBtn = (CheckBox) findViewById(R.id.audio_record);
        // Touches on the record button go to onTouch and on to handleAudioRecording instead of
        // toggling the check box.
        this.recordBtn.setOnTouchListener(this);
        this.audioVolumn = (ImageView) findViewById(R.id.audio_volumn);
        this.audioTipLabel = (TextView) findViewById(R.id.audio_tip_label);

        this.leftButton = (ImageView) this.findViewById(R.id._atm_talking_left_button);
        this.leftButton.setOnClickListener(this);

        this.mMsgEditText = (EditText) this.findViewById(R.id.chat_inputtext);
        this.mMsgEditText.setOnClickListener(this);
        this.mMsgEditText.setOnFocusChangeListener(this);
        this.mMsgEditText.addTextChangedListener(this);

        this.smileAndReplyController = new SmileAndReplyController(this.findViewById(R.id.chat_sel_emotion), this.findViewById(R.id.chat_sel_fastreply));

        this.sendButton = (Button) this.findViewById(R.id._atm_talking_send_button);
        this.sendButton.setOnClickListener(this);  // send userInput button
        // The send button stays hidden until text is typed; onTextChanged swaps it with the right
        // button.
        this.sendButton.setVisibility(View.INVISIBLE);

        this.rightButton = (ImageView) this.findViewById(R.id._atm_talking_right_button);
        this.rightButton.setOnClickListener(this);
        this.rightButton.setVisibility(View.VISIBLE);

        this.chatSelAlbum = this.findViewById(R.id.chat_sel_album);
        this.chatSelCamera = this.findViewById(R.id.chat_sel_camera);
        this.chatSelCamera.setOnClickListener(this);
        this.chatSelAlbum.setOnClickListener(this);

        this.tipZone = new TipZone(this.findViewById(R.id.tip_zone));

        this.smilyManager = SmilyUtil.getInstance();

        initSmily();

        this.inputZone = new TalkingInputZone(this.findViewById(R.id.reply_collect));

        // audioListener is a field initializer, so it already exists here; the recorder reports
        // start (what 1) and finished file (what 2) through it.
        this.audioRecorder = VoiceRecorder.acquire(audioListener);
    }

    /**
     * Called again from handleMessage case 2 after profile data arrives, which replaces the click
     * listener. A tribe opens the tribe profile built from the cached tribeDataMap, or shows a
     * toast if that map is null; a contact opens the contact profile.
     */
    public void initProfileButton() {
        View profile = this.findViewById(R.id.tribe_profile);
        profile.setVisibility(AtmConfigUtil.isTbCountry() ? View.GONE : View.VISIBLE);
        if (this.talkingModel.tribe) {
            profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TalkingModel.tribeDataMap != null)
                        AtmFlowUtil.getInstance().startTribeProfile(TalkingActivity.this.getRealActivity(), TalkingModel.tribeDataMap.get(TalkingActivity.this.talkingModel.targetId));
                    else
                        AtmUiHelper.showShortToast(TalkingActivity.this.getRealActivity(), "Something is wrong, please try later.");
                }
            });
        } else {
            profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AtmFlowUtil.getInstance().startProfile(TalkingActivity.this.getRealActivity(), TalkingActivity.this.talkingModel.targetId);
                }
            });
        }
    }

    /**
     * Non-cancelable prompt. Confirm asks the service to sync contacts; when that finishes, a
     * non-null result is an Integer status code shown in a toast. Either way, the model then syncs
     * messageSize messages from the cloud and the dialog closes. Cancel turns off auto cloud sync.
     */
    private void showOpenCloudDialog(final int messageSize) {
        View cloudMessageContent = inflator.inflate(R.layout.atm_cloud_message, null);
        ((TextView) cloudMessageContent.findViewById(R.id.first_message)).setText(R.string.atm_open_cloud_tip_title);
        ((TextView) cloudMessageContent.findViewById(R.id.second_message)).setText(R.string.atm_open_cloud_tip);

        // The content is at least 85% of the screen width, for example 918 px on a 1080 px screen.
        cloudMessageContent.setMinimumWidth((int) (AtmUiHelper.getScreenWidth(this) * 0.85f));

        AlertDialog.Builder b = new AlertDialog.Builder(getRealActivity());
        b.setCancelable(false).setView(cloudMessageContent);
        final AlertDialog d = b.create();
        Button confirmButton = (Button) cloudMessageContent.findViewById(R.id.confirm_btn);
        confirmButton.setText(R.string.ensure);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AtmContext.getServiceManager().syncContactList(new ResultCallback7() {
                    @Override
                    public void onResult(final Object result) {
                        if (result != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Integer statusCode = (Integer) result;
                                    String tipText = String.format(TalkingActivity.this.getString(R.string.atm_open_cloud_error), statusCode);
                                    AtmUiHelper.showShortToast(TalkingActivity.this.getRealActivity(), tipText);
                                }
                            });
                        }

                        // The cloud sync starts even after an error toast; only the toast depends
                        // on the status.
                        talkingModel.syncFromCloud(messageSize);
                        d.cancel();
                    }
                });
            }
        });
        Button cancelButton = (Button) cloudMessageContent.findViewById(R.id.cancel_btn);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                AtmUiHelper.showLongToastRes(TalkingActivity.this.getRealActivity(), R.string.atm_open_auto_sync_tip);
                AtmConfig.getInstance().setAutoSyncCloudMsg(false);
                d.cancel();
                // No sync follows a cancel, so the pull-to-refresh spinner is stopped here instead
                // of by updateMessage.
                mTalkHistoryListView.onRefreshComplete();
            }
        });
        if (!d.isShowing()) {
            d.show();
        }
    }

    /**
     * Set in initControl; the three cloud dialogs inflate their layouts with it, so they rely on
     * initControl having run.
     */
    private LayoutInflater inflator;

    /**
     * Asks for the cloud password and passes it to syncAccountByUser. Status 5 gets its own error
     * text and any other non-null status is shown formatted; the cloud sync then runs anyway. The
     * dialog closes right after the request is sent, without waiting for it. Cancel just refreshes
     * the model.
     */
    private void showCloudPwdVerifyDialog(final int messageSize) {
        View cloudPwdVerifyContent = inflator.inflate(R.layout.atm_cloud_pwd_dialog, null);
        ((TextView) cloudPwdVerifyContent.findViewById(R.id.first_message)).setText(R.string.atm_enter_cloud_pwd_title);
        ((TextView) cloudPwdVerifyContent.findViewById(R.id.second_message)).setText(R.string.atm_enter_cloud_pwd);

        cloudPwdVerifyContent.setMinimumWidth((int) (AtmUiHelper.getScreenWidth(this) * 0.85f));
        AlertDialog.Builder b = new AlertDialog.Builder(getRealActivity());
        b.setView(cloudPwdVerifyContent).setCancelable(false);
        final AlertDialog d = b.create();
        final EditText passwordText = (EditText) cloudPwdVerifyContent.findViewById(R.id.password_text);

        Button confirmButton = (Button) cloudPwdVerifyContent.findViewById(R.id.confirm_btn);
        confirmButton.setText(R.string.ensure);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordText.getText().toString();
                AtmContext.getServiceManager().syncAccountByUser(password, new ResultCallback7() {
                    @Override
                    public void onResult(final Object result) {
                        if (result != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if ((Integer) result == 5)
                                        AtmUiHelper.showShortToastRes(TalkingActivity.this.getRealActivity(), R.string.atm_cloud_pwd_error);
                                    else {
                                        Integer statusCode = (Integer) result;
                                        String tipText = String.format(TalkingActivity.this.getString(R.string.atm_cloud_pwd_verify_error), statusCode);
                                        AtmUiHelper.showShortToast(TalkingActivity.this.getRealActivity(), tipText);
                                    }
                                }
                            });
                        }
                        talkingModel.syncFromCloud(messageSize);
                    }
                });
                d.cancel();
            }
        });

        Button cancelButton = (Button) cloudPwdVerifyContent.findViewById(R.id.cancel_btn);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                talkingModel.refresh();
                d.cancel();
            }
        });

        // Keeps the keyboard up for the password field as soon as the dialog opens.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        d.show();
    }

    /**
     * Same flow as showOpenCloudDialog, except that confirm turns auto cloud sync on and syncs
     * with a size of 0 rather than a size sent by the model.
     */
    private void showEnableCloudDialog() {
        View cloudMessageContent = inflator.inflate(R.layout.atm_cloud_message, null);
        ((TextView) cloudMessageContent.findViewById(R.id.first_message)).setText(R.string._atm_enable_cloud_tip_title);
        ((TextView) cloudMessageContent.findViewById(R.id.second_message)).setText(R.string._atm_enable_cloud_tip);

        cloudMessageContent.setMinimumWidth((int) (AtmUiHelper.getScreenWidth(this) * 0.85f));
        AlertDialog.Builder b = new AlertDialog.Builder(getRealActivity());
        b.setCancelable(false).setView(cloudMessageContent);
        final AlertDialog d = b.create();
        Button confirmButton = (Button) cloudMessageContent.findViewById(R.id.confirm_btn);
        confirmButton.setText(R.string.ensure);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtmContext.getServiceManager().syncContactList(new ResultCallback7() {
                    @Override
                    public void onResult(final Object result) {
                        if (result != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Integer statusCode = (Integer) result;
                                    String tipText = String.format(TalkingActivity.this.getString(R.string.atm_open_cloud_error), statusCode);
                                    AtmUiHelper.showShortToast(TalkingActivity.this.getRealActivity(), tipText);
                                }
                            });
                        }
                        AtmConfig.getInstance().setAutoSyncCloudMsg(true);
                        talkingModel.syncFromCloud(0);
                        d.cancel();
                    }
                });
            }
        });

        Button cancelButton = (Button) cloudMessageContent.findViewById(R.id.cancel_btn);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtmUiHelper.showLongToastRes(TalkingActivity.this.getRealActivity(), R.string.atm_open_auto_sync_tip);
                AtmConfig.getInstance().setAutoSyncCloudMsg(false);
                d.cancel();
                mTalkHistoryListView.onRefreshComplete();
            }
        });
        if (!d.isShowing()) {
            d.show();
        }
    }

    /**
     * Both fetches report back through eventHandler: profile data as what 2 and tribe flags as
     * what 3.
     */
    private void loadProfile() {
        this.talkingModel.fetchAccount();
        this.talkingModel.fetchTribeData();
    }

    /**
     * Dispatches model events. what 1 updates the list using msg.obj as the action and arg2 as a
     * position. Codes 2 and 3 apply profile and tribe flag data. Codes 4–6 open the cloud dialogs,
     * with arg2 as the message count for 4 and 5. Code 7 closes the screen, and code 8 reports an
     * unblock result with arg1 == 1 meaning success.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                this.updateMessage((AtmConstants.MessageActionType) msg.obj, msg.arg2);
                break;
            }
            case 2: {
                if (this.talkingModel.tribe) {
                    // The tribe entry may not be cached yet; in that case nothing is updated
                    // except the profile button.
                    AtmTribeDataManager.TribeData data = TalkingModel.tribeDataMap.get(this.talkingModel.targetId);
                    if (null != data) {
                        this.title.setTitleText(data.getName());
                        title.refreshHeads();
                        talkingMessageAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (null != this.talkingModel.getContact()) {
                        ContactData data = this.talkingModel.getContact();
                        this.title.setTitleWithStatus(data.getDisplayName(), data.isOnline());
                        title.refreshHeads();
                        talkingMessageAdapter.notifyDataSetChanged();
                    }
                }
                this.initProfileButton();
                break;
            }
            case 3: {
                AtmTribeDataManager.TribeData data = TalkingModel.tribeDataMap.get(this.talkingModel.targetId);
                if (this.talkingModel.tribe && null != data) {
                    // A receive flag of 0 shows the unblock bar; any other value hides it.
                    this.tipZone.setUnblockVisible(data.getRecvFlag() == 0);
                }
                break;
            }
            /**
             * 提示是否开启云旺旺并同步云旺旺消息
             */
            case 4: {
                showOpenCloudDialog(msg.arg2);
                break;
            }
            /**
             * 要求客户端提供密码，校验云旺旺密码
             */
            case 5: {
                showCloudPwdVerifyDialog(msg.arg2);
                break;
            }
            /**
             * 询问是否启用云旺旺
             */
            case 6: {
                showEnableCloudDialog();
                break;
            }
            /**
             * 退出这个页面
             */
            case 7: {
                finish();
                break;
            }
            case 8: {
                // Re-enables the button that the tribe_unblock click disabled, whatever the
                // outcome.
                tipZone.unblockButton.setEnabled(true);
                if (msg.arg1 == 1) {
                    // success.
                    tipZone.setUnblockVisible(TalkingModel.tribeDataMap.get(talkingModel.targetId).getRecvFlag() == 0);
                } else {
                    String errorString = "";
                    if (msg.obj instanceof String) {
                        errorString = (String) msg.obj;
                    }

                    // A blank or non-string error falls back to the generic network error text.
                    AtmUiHelper.showTopToast(getRealActivity(), StringUtil.isBlank(errorString) ? getString(R.string._atm_error_network) : errorString);
                }
                break;
            }
        }
        return true;
    }

    /**
     * SEND and INIT_LOAD jump to the newest message: with 25 rows, the selection becomes 24.
     * REFRESH selects row calculate when it is positive, so older messages can be added above
     * without losing the place. Afterwards, INIT_LOAD closes the wait dialog and REFRESH ends the
     * pull spinner.
     */
    private void updateMessage(AtmConstants.MessageActionType actionType, int calculate) {
        if (null != talkingMessageAdapter) {
            talkingMessageAdapter.notifyDataSetChanged();
            if (AtmConstants.MessageActionType.SEND.equals(actionType) || AtmConstants.MessageActionType.INIT_LOAD.equals(actionType)) {
                this.mTalkHistoryListView.setSelection(this.talkingMessageAdapter.getCount() - 1);
            } else if (AtmConstants.MessageActionType.REFRESH.equals(actionType)) {
                if (calculate > 0)
                    this.mTalkHistoryListView.setSelection(calculate);
            }
        }
        if (AtmConstants.MessageActionType.INIT_LOAD.equals(actionType)) {
            AtmUiHelper.dismissProgressDialog(progressDialog);
            progressDialog = null;
        } else if (AtmConstants.MessageActionType.REFRESH.equals(actionType)) {
            mTalkHistoryListView.onRefreshComplete();
        }
    }

    /**
     * A KEYBOARD request is ignored while the keyboard is already showing, so the keyboard is not
     * requested again.
     */
    private void showExtMenu(int type) {
        if ((ExpandStatus.KEYBOARD == type) && isKeyboardShow)
            return;
        refreshExpand(type);
    }

    /**
     * Hides through the focused view's window token; if nothing has focus, the flag is still
     * cleared but no call is made.
     */
    private void hideKeyBoard() {
        if (isKeyboardShow) {
            isKeyboardShow = false;
            View v = this.getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    private void showKeyboard() {
        isKeyboardShow = true;
        this.mMsgEditText.requestFocus();
        // SHOW_FORCED asks the input method to show the keyboard even though the request is not
        // from a direct tap on the field.
        imm.showSoftInput(this.mMsgEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Replaces the current selection with the smiley-rendered form of value; when start equals
     * end, this inserts at the cursor.
     */
    private void appendTextToInputText(String value, EditText editText) {
        if (null != editText && null != this.smilyManager && value != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            CharSequence smilyValue = this.smilyManager.toSmilyText(value);
            editText.getText().replace(start, end, smilyValue);
        }
    }

    /**
     * Sends a delete key-down to the text box, so one character or one smiley span is removed the
     * same way as the keyboard's backspace.
     */
    private void deleteSmily() {
        KeyEvent keyDownEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL);
        mMsgEditText.dispatchKeyEvent(keyDownEvent);
    }

    /**
     * The quick-reply panel is built once, on first use: the list comes from
     * AtmFastReplyDataManager and the add button is wired up. Later calls only redraw the list and
     * show it.
     */
    private void showFastReply() {
        if (null == this.fastReplyListView) {
            LinearLayout parent = (LinearLayout) this.findViewById(R.id.fast_reply_container);
            ListView listView = (ListView) parent.findViewById(R.id.fast_reply_list);
            this.mFastMsgList = AtmFastReplyDataManager.getFastReplies();
            this.fastReplyAdapter = new FastReplyAdapter(this, this.mFastMsgList);
            listView.setAdapter(fastReplyAdapter);
            listView.setOnItemClickListener(fastReplyItemClickListener);
            listView.setOnItemLongClickListener(fastReplyItemLongClickListener);

            View addButton = parent.findViewById(R.id.fast_reply_add_button);
            this.fastReplyLayout = (RelativeLayout) addButton.findViewById(R.id.fastreply_layout);

            fastReplyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View src) {
                    AppRuntime.getTbsLogger().logEvent(TBSConstants.add_quick_phrases.name());
                    // At the limit only a toast appears; otherwise the add dialog opens in add
                    // mode with no text.
                    if (AtmFastReplyDataManager.isFastReplyLimitReached()) {
                        AtmUiHelper.showShortToastRes(TalkingActivity.this.getRealActivity(), R.string.fastreply_full);
                    } else {
                        showFastMsgInputDialog(false, null, 0);
                    }
                }
            });
            addButton.setVisibility(View.VISIBLE);
            this.fastReplyListView = parent;
        }
        if (null != this.fastReplyAdapter)
            this.fastReplyAdapter.notifyDataSetChanged();

        this.fastReplyListView.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts the tapped quick reply at the cursor and switches to the keyboard so it can be
     * edited before sending.
     */
    private AdapterView.OnItemClickListener fastReplyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mFastMsgList != null && position >= 0 && position < mFastMsgList.size()) {
                appendTextToInputText(mFastMsgList.get(position).getContent(), mMsgEditText);
                showExtMenu(ExpandStatus.KEYBOARD);
            }
        }
    };

    /**
     * Offers edit or delete. Delete asks for confirmation, then removes the item from the local
     * list by position and passes the removed model to the data manager.
     */
    private AdapterView.OnItemLongClickListener fastReplyItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            final FastReplyModel fastReplyModel = mFastMsgList.get(position);
            if (fastReplyModel != null) {
                String[] items = new String[]{getString(R.string.fastreply_edit), getString(R.string.fastreply_delete)};
                new AlertDialog.Builder(getRealActivity()).setTitle(fastReplyModel.getContent()).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                showFastMsgInputDialog(true, fastReplyModel.getContent(), position);
                                break;
                            case 1:
                                AlertDialog.Builder builder = new AlertDialog.Builder(getRealActivity());
                                builder.setMessage(R.string.fastreply_confirm).setCancelable(false).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AtmFastReplyDataManager.removeFastReply(mFastMsgList.remove(position));
                                        fastReplyAdapter.notifyDataSetChanged();
                                    }
                                });
                                AlertDialog alertDialog = builder.create();
                                if (!alertDialog.isShowing())
                                    alertDialog.show();
                                break;
                        }
                    }
                }).show();
            }
            return true;
        }
    };

    /**
     * Add or edit dialog for quick replies. Blank text and text over 300 characters are refused
     * with a toast while the dialog stays open; valid text is saved, and the local list is
     * reloaded from the manager so positions match the stored order.
     */
    private void showFastMsgInputDialog(final boolean edit, String content, final int position) {
        int titleId;
        String str = "";
        if (edit) {
            titleId = R.string.fastreply_edit_title;
            str = content;
        } else {
            titleId = R.string.fastreply_add;
        }
        final EditText editText = new EditText(this);
        editText.setText(str);
        final AlertDialog dialog = new AlertDialog.Builder(getRealActivity()).setTitle(titleId).setView(editText).setPositiveButton(R.string.ensure,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击如果没有关闭对话框，就需要手动接管Dialog
                        boolean preventDismissDialog = false;
                        AppRuntime.getTbsLogger().logEvent(TBSConstants.add_quick_phrases_ok.name());
                        String content = editText.getText().toString();
                        if (StringUtil.isBlank(content)) {
                            AtmUiHelper.showShortToastRes(getRealActivity(), R.string.fastreply_empty);
                            preventDismissDialog = true;
                        }
                        if (content.length() > 300) {
                            AtmUiHelper.showShortToastRes(getRealActivity(), R.string.fastreply_too_long);
                            preventDismissDialog = true;
                        }

                        // Setting the private mShowing flag of the Dialog superclass to false
                        // makes the automatic close after a button tap do nothing, so the user can
                        // correct the text; reflection errors are ignored.
                        if (preventDismissDialog) {
                            try {
                                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                field.setAccessible(true);
                                field.set(dialog, false);
                            } catch (Exception e) {
                            }
                            return;
                        }

                        if (edit) {
                            AtmFastReplyDataManager.updateFastReply(content, position);
                        } else {
                            AtmFastReplyDataManager.addFastReply(content);
                        }
                        mFastMsgList.clear();
                        mFastMsgList.addAll(AtmFastReplyDataManager.getFastReplies());
                        fastReplyAdapter.notifyDataSetChanged();

                        // Sets mShowing back to true so the close after this click goes ahead,
                        // including for a dialog kept open by an earlier failed check.
                        try {
                            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                            field.setAccessible(true);
                            field.set(dialog, true);
                        } catch (Exception e) {
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppRuntime.getTbsLogger().logEvent(TBSConstants.add_quick_phrases_cancel.name());
                // A failed check may have left mShowing false, so it is reset before cancel,
                // otherwise the cancel would not close the dialog.
                try {
                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    field.set(dialog, true);
                } catch (Exception e) {
                }
                dialog.cancel();
            }
        }).create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
        // When editing, the cursor is placed after the existing text; the cast holds because an
        // EditText's text is Editable, which is a Spannable.
        if (edit) {
            CharSequence text = editText.getText();
            if (text != null) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }

    /**
     * Camera shots are written into tmpImgFile through EXTRA_OUTPUT, while album picks are copied
     * into it from the real path of the returned uri; either way, the file then goes to the
     * preview screen. From the preview, result 2 deletes the temp file; any other result with
     * extras sends the image using the returned "_width" and "_height" values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == TAKE_PHOTO_REQUEST_CODE || requestCode == TAKE_LOAD_CODE) && resultCode == RESULT_OK) {
            if (null != tmpImgFile && tmpImgFile.exists()) {
                if (requestCode == TAKE_LOAD_CODE) {
                    if (null == data || data.getData() == null)
                        return;
                    String path = AtmImageUtils.getRealPathFromUri(this, data.getData());
                    if (StringUtil.isBlank(path))
                        return;
                    boolean result = AtmFileUtils.copyFile(path, tmpImgFile.getAbsolutePath());
                    if (!result) {
                        AtmUiHelper.showShortToastRes(getRealActivity(), R.string.select_picture_error);
                        return;
                    }
                }
                Activity act = this.getRealActivity();
                // Like the pickers, the preview is started from the parent activity when the
                // screen is embedded.
                if (act.getParent() != null) act = act.getParent();
                AtmFlowUtil.getInstance().confirmImage(act, tmpImgFile, 1000000, PREVIEW_IMG);
            }
        } else if (requestCode == PREVIEW_IMG) {
            if (resultCode == 2) {
                if (null != tmpImgFile) {
                    try {
                        tmpImgFile.delete();
                    } catch (Exception ignore) {
                    }
                }
            } else {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The hook message goes out before the image, so it comes first in the
                    // conversation.
                    sendHookMessage();
                    int size = bundle.getInt("_width");
                    int reso = bundle.getInt("_height");
                    this.talkingModel.sendImageMessage(tmpImgFile, size, reso);
                    this.showExtMenu(ExpandStatus.HIDDEN);
                }
            }
        }
    }

    /**
     * Builds smiley pages of 20 images plus one delete cell, in three rows of seven cells. On page
     * one, rows start at i = 0, 7 and 14; screenIndex becomes 1 at i = 19, so (19 + 1 + 1) % 7 ==
     * 0 closes the last row with six images and the delete cell. On page two, i = 20 then gives
     * (20 + 1) % 7 == 0 and starts a new row. Page and control setup are skipped once done.
     */
    private void initSmily() {
        if (null == this.smilyScroller) {
            this.smilyScroller = (ViewScroller) this.findViewById(R.id.smily_scroller);
            final String[] smilyNames = this.smilyManager.getSmilyNames();
            Bitmap[] smilyBitmaps = this.smilyManager.getSmilyBitmaps();
            if (null != smilyBitmaps && null != smilyNames) {
                final int smilyCount = smilyNames.length;
                LinearLayout parent = null;
                LinearLayout horizontalLinearLayout = null;
                int screenIndex = 0;
                LinearLayout.LayoutParams cellLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1F);
                LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F);
                LinearLayout.LayoutParams screenLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                int pad = AtmUiHelper.dpToPx(5, getResources());

                // click listener for images
                final View.OnClickListener smilyClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each image's id was set to its index, so it picks the matching name to
                        // insert.
                        String smilyName = smilyNames[v.getId()];
                        appendTextToInputText(smilyName, mMsgEditText);
                    }
                };
                for (int i = 0; i < smilyCount; ++i) {
                    // new screen
                    if (i % (4 * 5) == 0) {
                        parent = new LinearLayout(this);
                        parent.setOrientation(LinearLayout.VERTICAL);
                        parent.setWeightSum(3);
                    }
                    if (i + 1 == smilyCount || (i + 1) % (4 * 5) == 0) {
                        // The page is added to the scroller on its last smiley, before that item's
                        // row is attached; the views are shared references, so later additions
                        // still appear.
                        this.smilyScroller.addView(parent, screenLayoutParams);
                        ++screenIndex;
                    }

                    // new row of 7
                    if ((i + screenIndex) % 7 == 0) {
                        horizontalLinearLayout = new LinearLayout(this);
                        horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        horizontalLinearLayout.setWeightSum(7);
                        horizontalLinearLayout.setGravity(Gravity.CENTER);
                    }
                    if ((i + 1 + screenIndex) % 7 == 0 || (i + 1 == smilyCount)) {
                        parent.addView(horizontalLinearLayout, lineLayoutParams);
                    }

                    ImageView image = new ImageView(this);
                    image.setId(i);
                    image.setPadding(pad, pad, pad, pad);
                    image.setImageBitmap(smilyBitmaps[i]);
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    image.setOnClickListener(smilyClickListener);
                    horizontalLinearLayout.addView(image, cellLayoutParams);

                    // delete
                    if ((i + 1 == smilyCount) || ((i + 1) % (4 * 5) == 0)) {
                        ImageView delete = new ImageView(this);
                        delete.setPadding(pad, pad, pad, pad);
                        delete.setImageResource(R.drawable.atm_smily_delete_bg);
                        delete.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (null != event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        deleteSmily();
                                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                                        eventHandler.removeCallbacks(deleteSmilyRunnable);
                                    }
                                }
                                return false;
                            }
                        });
                        delete.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                eventHandler.post(deleteSmilyRunnable);
                                return false;
                            }
                        });
                        horizontalLinearLayout.addView(delete, cellLayoutParams);
                    }
                }
                // Reopens the page last chosen through the page control, as kept in
                // selectedSmilyPage.
                this.smilyScroller.scrollToScreen(selectedSmilyPage);
            }
        }
        if (null == this.smilyControl) {
            this.smilyControl = (PageControlView) this.findViewById(R.id.scrollerControl);
            this.smilyControl.setScrollToScreenCallback(new PageControlView.scrollSreenCallback() {
                @Override
                public void onScrollToScreen(int whichScreen) {
                    selectedSmilyPage = whichScreen;
                }
            });
        }
        this.smilyControl.bindScrollViewGroup(this.smilyScroller);
        this.smilyScroller.setVisibility(View.VISIBLE);
    }

    /**
     * Posts itself again every 50 ms; only the removeCallbacks in the delete cell's touch listener
     * stops it.
     */
    private Runnable deleteSmilyRunnable = new Runnable() {
        @Override
        public void run() {
            deleteSmily();
            eventHandler.postDelayed(deleteSmilyRunnable, 50);
        }
    };


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the input box or the list toggles between the keyboard and a collapsed panel.
        if (id == R.id.chat_inputtext || id == R.id.talk_history_listView) {
            if (isKeyboardShow)
                this.showExtMenu(ExpandStatus.HIDDEN);
            else
                this.showExtMenu(ExpandStatus.KEYBOARD);
            return;
        } else if (id == R.id._atm_talking_left_button) {
            // Left button: from MENU or KEYBOARD it opens PICTURE, otherwise the keyboard. Right
            // button: from KEYBOARD or PICTURE it opens MENU, otherwise the keyboard.
            if (expandStatus.isMenu() || expandStatus.isKeyboard())
                this.showExtMenu(ExpandStatus.PICTURE);
            else
                this.showExtMenu(ExpandStatus.KEYBOARD);
        } else if (id == R.id._atm_talking_right_button) {
            if (expandStatus.isKeyboard() || expandStatus.isPicture())
                this.showExtMenu(ExpandStatus.MENU);
            else
                this.showExtMenu(ExpandStatus.KEYBOARD);
        } else if (id == R.id._atm_talking_send_button) {    // 发送文本消息
            String value = this.mMsgEditText.getText().toString();

            // Only an empty string is refused; any other text is sent exactly as typed.
            if (value.length() == 0) {
                AtmUiHelper.showShortToastRes(this.getRealActivity(), R.string.msg_cannot_empty);
                return;
            }
            sendHookMessage();

            this.talkingModel.sendTextMessage(value);
            // Clearing the box fires onTextChanged with length 0, which puts the right button back
            // in place of send.
            this.mMsgEditText.setText(null);
            Selection.setSelection(this.mMsgEditText.getEditableText(), 0);
        } else if (id == R.id.chat_sel_camera || id == R.id.chat_sel_album) {
            if (!AtmFileUtils.isExternalStorageMounted()) {
                AtmUiHelper.showShortToastRes(this.getRealActivity(), R.string.insert_sdcard);
                return;
            }
            // The temp image lives in an external subdirectory, with one name per second from the
            // 14-digit timestamp. If createNewFile fails, the error is only logged and
            // onActivityResult later skips a file that does not exist.
            File dir = AtmFileUtils.getExternalSubDir(AtmFileUtils.logDirName);
            if (null != dir) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String dateString = sdf.format(new Date());

                    this.tmpImgFile = new File(dir, "sImg_" + dateString);
                    this.tmpImgFile.createNewFile();
                } catch (IOException e) {
                    Logger.verboseWithThrowable(TAG, "createTempFile exception", e);
                }

                Activity act = this.getRealActivity();
                // Pickers are launched from the parent activity when this screen is a child.
                if (act.isChild())
                    act = act.getParent();
                if (R.id.chat_sel_camera == v.getId()) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.tmpImgFile));
                    act.startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
                    AppRuntime.getTbsLogger().logEvent(TBSConstants.taking_picture.name());
                } else if (R.id.chat_sel_album == v.getId()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    act.startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), TAKE_LOAD_CODE);
                    AppRuntime.getTbsLogger().logEvent(TBSConstants.picture.name());
                }
            }
        } else if (R.id.navigate_to_last_message == id) {
            // 暂不处理
        } else if (R.id.tribe_unblock == id) {
            // Turns tribe notify off and disables the button until handleMessage case 8 reports
            // the result.
            this.talkingModel.setTribeMessageNotify(false);
            // disable unblock button.
            v.setEnabled(false);
        }
    }

    private TradeFocusProcessor.IOnTradeFocusResponse tradeFocusResponse;

    /**
     * Sends the hook at most once and only to its own target. The timestamp is set to 0 first, so
     * blank content also counts as sent. Type 2 goes out as text, and type 1 as a custom message
     * with the trade-focus payload. The timestamp returned by the send is stored so a late
     * trade-focus response can patch that message.
     */
    private void sendHookMessage() {
        if (hookMessage != null && hookMessage.timestamp == -1 && hookMessage.getTargetId().equals(talkingModel.targetId)) {
            hookMessage.timestamp = 0; // 只发送一次
            if (hookMessage.getType() == 2) {
                if (!TextUtils.isEmpty(hookMessage.getContent())) {
                    hookMessage.timestamp = this.talkingModel.sendTextMessage(hookMessage.getContent());
                }
            } else if (hookMessage.getType() == 1) {
                if (!TextUtils.isEmpty(hookMessage.getContent())) {
                    hookMessage.timestamp = this.talkingModel.sendCustomMessage(hookMessage.getContent(), hookMessage.payload);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        // Focus on the text box opens the keyboard state; showExtMenu ignores this when the
        // keyboard is already up.
        if (id == R.id.chat_inputtext && hasFocus) {
            this.showExtMenu(ExpandStatus.KEYBOARD);
            AppRuntime.getTbsLogger().logEvent(TBSConstants.input_box.name());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (chatMenu != null && chatMenu.getVisibility() == View.VISIBLE || isKeyboardShow) {
                showExtMenu(ExpandStatus.HIDDEN);
                ret = true;
            }
        }
        if (!ret)
            ret = super.onKeyDown(keyCode, event);
        return ret;
    }

    /**
     * A tap on a message row collapses the panel and keyboard.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.talk_history_listView) {
            showExtMenu(ExpandStatus.HIDDEN);
        }
    }

    private void showConversationNavigator(final TalkingModel.OtherMessgage message) {
        synchronized (this) {
            if (tipZone.lastMessageButton != null) {
                navigate2LastMessageTimeStamp = SystemClock.uptimeMillis();
                tipZone.lastMessageButton.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TalkingActivity.this.tipZone.lastMessageButton != null) {
                            tipZone.lastMessageButton.setTag(message);
                            tipZone.lastMessageButton.setText(message.firstValue + ": " + message.secondValue);
                            tipZone.setLastMessageVisible(true);
                        }
                    }
                });

                tipZone.lastMessageButton.postDelayed(new Runnable() {
                    long timeStamp = navigate2LastMessageTimeStamp;

                    @Override
                    public void run() {
                        if (navigate2LastMessageTimeStamp <= timeStamp) {
                            tipZone.setLastMessageVisible(false);
                            tipZone.lastMessageButton.setTag(null);
                        }
                    }
                }, 5000);
            }
        }
    }

    /**
     * Pull-to-refresh starts a sync; the spinner stops on a REFRESH update or when a cloud dialog
     * is cancelled.
     */
    @Override
    public void onRefresh() {
        this.talkingModel.startSync();
    }

    /**
     * A back key-down is handled here, before normal dispatch: the keyboard is hidden and the
     * screen finishes, and the event is consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private void doBack() {
        if (isKeyboardShow)
            hideKeyBoard();
        finish();
    }

    @Override
    protected String[] getLocalReceiveActions() {
        return new String[]{"refresh_online"};
    }

    /**
     * For a tribe, only every 31st "refresh_online" broadcast fetches data: the counter is raised
     * first and must go past 30, and then it resets to 0. A one-to-one chat fetches on every
     * broadcast.
     */
    @Override
    protected void onReceiveLocalAction(String action) {
        if ("refresh_online".equals(action)) {
            if (talkingModel.tribe) {
                if (++refreshCounter > 30) {
                    refreshCounter = 0;
                    talkingModel.fetchTribeData();
                }
            } else {
                talkingModel.fetchTribeData();
            }
        }
    }

    int refreshCounter;

    @Override
    public String getCurrentTargetId() {
        // Null until onCreate has bound a model, so other code can ask which target this page
        // shows.
        return this.talkingModel != null ? this.talkingModel.targetId : null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send button and the right button swap on whether the box is empty, so sending and
        // recording are never offered together.
        if (s.length() == 0)
            switchAudioButton();
        else
            switchSendButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Acts only when send is hidden, so typing more characters does not restart the 300 ms
     * scale-up (70% to 100%, centred).
     */
    private void switchSendButton() {
        if (sendButton.getVisibility() != View.VISIBLE) {
            sendButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.INVISIBLE);
            sendButton.setTextColor(this.getResources().getColor(R.color.white));
            sendButton.setBackgroundResource(R.drawable._atm_button_orange);
            sendButton.setClickable(true);
            final ScaleAnimation fadeAnim = new ScaleAnimation(0.70f, 1.0f, 0.70f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            fadeAnim.setDuration(300);
            sendButton.startAnimation(fadeAnim);
        }
    }

    private void switchAudioButton() {
        if (rightButton.getVisibility() != View.VISIBLE) {
            sendButton.setVisibility(View.INVISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            final ScaleAnimation fadeAnim = new ScaleAnimation(0.70f, 1.0f, 0.70f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            fadeAnim.setDuration(300);
            rightButton.startAnimation(fadeAnim);
        }
    }

    /**
     * Marks the start time, shows the volume image and asks the recorder to start; the clip id
     * arrives later as what 1 on audioListener. Any exception here only shows a failure toast.
     */
    private void startRecording() {
        try {
            AppRuntime.getTbsLogger().logEvent(TBSConstants.input_voice.name());
            this.startRecordingAudio = SystemClock.uptimeMillis();
            this.isAudioCancelStatus = true;
            audioVolumn.setVisibility(View.VISIBLE);
            this.audioTipLabel.setVisibility(View.INVISIBLE);
            recordBtn.setPressed(true);
            audioRecorder.startRecording();
            this.inputZone.showAudioInput();
            this.inputZone.setAudioTip(this.getString(R.string._atm_audio_record_tip), false);
        } catch (Exception e) {
            AtmUiHelper.showShortToastRes(getRealActivity(), R.string.atm_audio_record_failed);
        }
    }

    private void stopRecording() {
        // A clip released under 1000 ms is discarded with a toast: for example, a 600 ms press is
        // cancelled. Longer clips are stopped, and the file arrives as what 2.
        if (SystemClock.uptimeMillis() - this.startRecordingAudio < 1000) {
            audioRecorder.cancelRecording();
            AtmUiHelper.showLongToastRes(this, R.string._atm_audio_record_shortly);
        } else {
            audioRecorder.stopRecording();
        }
        this.inputZone.showTextInput();
        audioVolumn.setVisibility(View.INVISIBLE);
        this.audioTipLabel.setVisibility(View.VISIBLE);
        recordBtn.setChecked(false);
        recordBtn.setPressed(false);
    }

    private void cancelRecording() {
        AppRuntime.getTbsLogger().logEvent(TBSConstants.cancel_voice.name());
        // Resetting the id makes AudioTimeTask stop and makes audioListener ignore any file still
        // on its way for the discarded clip.
        this.currentAudioId = -1;
        audioRecorder.cancelRecording();
        this.inputZone.showTextInput();
        audioVolumn.setVisibility(View.INVISIBLE);
        this.audioTipLabel.setVisibility(View.VISIBLE);
        recordBtn.setChecked(false);
        recordBtn.setPressed(false);
    }

    /**
     * Only the record button is handled here; the true return keeps the CheckBox from toggling on
     * its own.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.audio_record) {
            handleAudioRecording(event);
            return true;
        }
        return false;
    }

    /**
     * The cancel line is the lower of 68% of the screen height and the volume image's vertical
     * centre: on a 1920 px screen that is 1305 unless the centre is lower. Releasing below the
     * line sends the clip, releasing above it cancels, and moving across it switches the tip text.
     */
    private void handleAudioRecording(MotionEvent event) {
        if (cancelBoundY <= 0) {
            int[] location = new int[2];
            audioVolumn.getLocationInWindow(location);
            // 手指抬起位置高于此界限时取消录音
            cancelBoundY = (int) Math.max(AtmUiHelper.getScreenHeight(this) * 0.68, location[1] + (audioVolumn.getHeight() >> 1));
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordingAudio = true;
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
                recordingAudio = false;
                if (event.getRawY() > cancelBoundY)
                    stopRecording();
                else
                    cancelRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getRawY() > cancelBoundY)
                    showAudioRecording();
                else
                    showAudioCancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                recordingAudio = false;
                cancelRecording();
                break;
        }
    }

    private void showAudioCancel() {
        if (!isAudioCancelStatus) {
            isAudioCancelStatus = true;
            this.inputZone.setAudioTip(this.getString(R.string.atm_audio_cancel_label), true);
            recordBtn.setChecked(true);
        }
    }

    private void showAudioRecording() {
        if (isAudioCancelStatus) {
            isAudioCancelStatus = false;
            this.inputZone.setAudioTip(this.getString(R.string._atm_audio_record_tip), false);
            recordBtn.setChecked(false);
        }
    }

    /**
     * While recording, every touch on the window goes to the recording handler, so the finger can
     * leave the button without losing the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (recordingAudio) {
            handleAudioRecording(event);
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * what 1 means recording started: an "exception" flag cancels it, otherwise "_time" becomes
     * the clip id and the timer starts 100 ms later. what 2 carries the finished file: it is used
     * only if its "_time" still matches; arg1 == 0 deletes the file, and otherwise the hook
     * message goes first and arg1 is passed to sendAudioMessage.
     */
    private Handler audioListener = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    if (msg.getData().getBoolean("exception", false)) {
                        cancelRecording();
                        AtmUiHelper.showShortToastRes(TalkingActivity.this, R.string._atm_audio_exception);
                    } else {
                        currentAudioId = msg.getData().getLong("_time");
                        rightButton.postDelayed(new AudioTimeTask(currentAudioId), 100);
                    }
                    break;
                }
                case 2: {
                    if (msg.getData().getLong("_time") == currentAudioId) {
                        Object o = msg.obj;
                        if (o instanceof File) {
                            File audio = (File) o;
                            if (msg.arg1 == 0) audio.delete();
                            else {
                                sendHookMessage();
                                talkingModel.sendAudioMessage(audio, msg.arg1);
                            }
                        }
                        currentAudioId = -1;
                    }
                    break;
                }
            }
            return false;
        }
    });

    /**
     * Ticks every 100 ms while its start time is still the current clip id. It subtracts that time
     * from SystemClock.uptimeMillis, so the recorder's "_time" is treated as being on that clock.
     */
    class AudioTimeTask implements Runnable {
        long startTime;

        AudioTimeTask(long time) {
            this.startTime = time;
        }

        @Override
        public void run() {
            if (this.startTime == currentAudioId) {
                long volume = ((SystemClock.uptimeMillis() - this.startTime) / 1000);
                inputZone.setVolumeLevel((int) volume);
                // At 60 elapsed seconds the clip stops itself, as if the finger had been lifted
                // below the line.
                if (volume >= 60) {
                    stopRecording();
                } else {
                    rightButton.postDelayed(this, 100);
                }
                if (audioRecorder != null) {
                    audioRecorder.getAmplitude(new VoiceRecorder.AmplitudeCallback() {
                        @Override
                        public void onAmplitude(double amplitude) {
                            // The amplitude is scaled by 25 and capped at 4 to set the volume
                            // drawable's level: 80 gives 3, and 130 would give 5 but is capped at
                            // 4.
                            int volume = (int) (amplitude / 25);
                            final int VOLUME_SHOW = 4;
                            final int finalVolume = volume > VOLUME_SHOW ? VOLUME_SHOW : volume;
                            audioVolumn.post(new Runnable() {
                                @Override
                                public void run() {
                                    audioVolumn.getDrawable().setLevel(finalVolume);
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Switches the bottom panel between smileys and quick replies. The selected tab and its icon
     * are disabled, so they show as selected and cannot be tapped again. It is built in
     * initControl before initSmily, which is why refreshTabs allows the smiley views to be null.
     */
    public class SmileAndReplyController {
        private final int emotionType = 1;

        private final int fastReplyType = 2;

        private View emotionTab;
        private View emotionContent;

        private View fastReplyTab;
        private View fastReplyContent;

        private int currentType = emotionType;

        SmileAndReplyController(View emotionTab, View fastReplyTab) {
            this.emotionTab = emotionTab;
            this.fastReplyTab = fastReplyTab;

            this.emotionContent = emotionTab.findViewById(R.id.image_content);
            this.fastReplyContent = fastReplyTab.findViewById(R.id.image_content);

            View.OnClickListener tabClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.chat_sel_emotion) {
                        currentType = emotionType;
                        AppRuntime.getTbsLogger().logEvent(TBSConstants.expression.name());
                    } else if (id == R.id.chat_sel_fastreply) {
                        currentType = fastReplyType;
                        AppRuntime.getTbsLogger().logEvent(TBSConstants.quick_phrases.name());
                    }
                    refreshTabs();
                }
            };

            emotionTab.setOnClickListener(tabClick);
            fastReplyTab.setOnClickListener(tabClick);
            refreshTabs();
        }

        private void refreshTabs() {
            if (currentType == emotionType) {
                if (smilyScroller != null)
                    smilyScroller.setVisibility(View.VISIBLE);
                if (smilyControl != null)
                    smilyControl.setVisibility(View.VISIBLE);
                if (fastReplyListView != null)
                    fastReplyListView.setVisibility(View.GONE);
                emotionTab.setEnabled(false);
                emotionContent.setEnabled(false);
                fastReplyTab.setEnabled(true);
                fastReplyContent.setEnabled(true);
            } else if (currentType == fastReplyType) {
                if (smilyScroller != null)
                    smilyScroller.setVisibility(View.GONE);
                if (smilyControl != null)
                    smilyControl.setVisibility(View.GONE);
                showFastReply();

                emotionTab.setEnabled(true);
                emotionContent.setEnabled(true);
                fastReplyTab.setEnabled(false);
                fastReplyContent.setEnabled(false);
            }
        }
    }

    /**
     * headsMode (the "_quick_switch" extra) picks which ViewStub is inflated and hides the other.
     * In heads mode, child views are used in reverse order: with five children, headViews[0] wraps
     * the last child and shows recents[0]. The model's recent limit is set to the number of heads.
     */
    class TitleHolder {

        private View backButton;

        private TextView titleView;

        private boolean headsMode;

        private HeadView[] headViews;

        TitleHolder(boolean headsMode, View actionBar) {
            this.headsMode = headsMode;

            ViewStub stub;
            if (headsMode) {
                stub = (ViewStub) actionBar.findViewById(R.id.atm_talking_heads_bar);
                actionBar.findViewById(R.id.atm_talking_title_bar).setVisibility(View.GONE);
            } else {
                stub = (ViewStub) actionBar.findViewById(R.id.atm_talking_title_bar);
                actionBar.findViewById(R.id.atm_talking_heads_bar).setVisibility(View.GONE);
            }

            // inflate view and find views.
            View container = stub.inflate();
            titleView = (TextView) container.findViewById(R.id.title);
            backButton = container.findViewById(R.id.back);
            if (headsMode) {
                ArrayList<String> recents = TalkingModel.getRecentKeys();
                ViewGroup headViewGroup = (ViewGroup) container.findViewById(R.id.atm_talking_title_head_zone);
                headViews = new HeadView[headViewGroup.getChildCount()];
                TalkingModel.setRecentLimit(headViews.length);
                for (int index = headViews.length - 1, i = 0; index >= 0; --index, ++i) {
                    headViews[i] = new HeadView(headViewGroup.getChildAt(index));
                    headViews[i].hideView();
                    headViews[i].setUserId(recents.size() > i ? recents.get(i) : null);
                }
                refreshHeads();
                refreshUnreadBadges();
                updateHeadSelection();
            } else {
                View profileBtn = container.findViewById(R.id.tribe_profile);
                // In the plain title bar, the profile button there is hidden for tribes.
                profileBtn.setVisibility(TalkingActivity.this.talkingModel.tribe ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * 刷新已有的头像内容
         */
        void refreshHeads() {
            if (headViews != null) {
                for (HeadView headView : headViews) {
                    headView.refreshAvatar();
                }
            }
        }

        void updateHeadSelection() {
            if (headViews != null) {
                for (HeadView headView : headViews) {
                    headView.updateSelected();
                }
            }
        }

        /**
         * 更新头像内的unread
         */
        void refreshUnreadBadges() {
            if (headViews != null) {
                for (HeadView headView : headViews) {
                    headView.refreshUnread();
                }
            }
        }

        void setTitleText(String title) {
            // A "targetDisplayName" passed in the intent always takes priority over the name
            // passed in.
            title = !TextUtils.isEmpty(targetDisplayName) ? targetDisplayName : title;
            titleView.setText(title);
            titleView.setCompoundDrawables(null, null, null, null);
        }

        void setTitleWithStatus(String title, boolean isFavorite) {
            title = !TextUtils.isEmpty(targetDisplayName) ? targetDisplayName : title;
            titleView.setText(title);
            // The boolean picks the online or offline dot shown at the end of the title;
            // handleMessage passes the contact's online state.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isFavorite ? R.drawable.online_dot : R.drawable.offline_dot, 0);
        }

        /**
         * 设置返回按钮的点击响应
         */
        void setBackListener(View.OnClickListener listener) {
            backButton.setOnClickListener(listener);
        }

        class HeadView {
            // container view.
            View itemView;

            // reference to avatar
            ImageView avatarView;

            BadgeView unreadBadge;

            String userId;

            /**
             * Tapping a head switches this screen to that conversation. Any wait dialog is closed,
             * the target is marked read and made recent, and its model is fetched or created using
             * the contact or member name (or AccountUtils' short id as a fallback). The model is
             * then given to the adapter and its profile is loaded; a new model also loads its
             * history.
             */
            HeadView(View itemView) {
                this.itemView = itemView;
                this.avatarView = (ImageView) itemView.findViewById(R.id.atm_talking_title_head);
                this.unreadBadge = (BadgeView) itemView.findViewById(R.id.atm_talking_title_head_unread);
                this.unreadBadge.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != talkingModel && !StringUtil.isBlank(userId)) {
                            AtmUiHelper.dismissProgressDialog(TalkingActivity.this.progressDialog);
                            TalkingActivity.this.progressDialog = null;

                            conversationModel.markRead(userId);
                            TalkingModel.addRecent(userId);
                            boolean[] wasNull = new boolean[1];
                            ContactData contactData = TalkingActivity.this.talkingModel.getContactOrMember(userId);
                            // The display name comes from the known contact or tribe member,
                            // otherwise from AccountUtils.getShortUserId applied to the id.
                            String displayName = contactData == null ? AccountUtils.getShortUserId(userId) : contactData.getDisplayName();
                            talkingModel = TalkingModel.getOrCreate(TalkingModel.getOwnerId(), userId, displayName, wasNull);
                            talkingModel.addHandler(eventHandler);
                            talkingMessageAdapter.setModel(talkingModel);
                            TalkingActivity.this.loadProfile();

                            HeadView.this.refreshUnread();
                            HeadView.this.updateSelected();
                            updateHeadSelection();

                            if (wasNull[0])
                                TalkingActivity.this.initMessage();
                        }
                    }
                });
            }

            void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Blank slots become invisible. Numeric ids are treated as tribes and use the tribe
             * icon; others use the contact or member head with online state, and nothing is loaded
             * when data is missing.
             */
            void refreshAvatar() {
                this.itemView.setVisibility(StringUtil.isBlank(this.userId) ? View.INVISIBLE : View.VISIBLE);
                if (AtmUtil.isNumeric(userId)) {
                    AtmTribeDataManager.TribeData tribeData = TalkingModel.tribeDataMap.get(userId);
                    if (null != tribeData) {
                        headManager.loadTribeHead(this.avatarView, tribeData.getIcon());
                    }
                } else {
                    ContactData contactData = talkingModel.getContactOrMember(userId);
                    if (contactData != null)
                        headManager.loadHead(this.avatarView, contactData.getHeadPath(), contactData.isOnline());
                }
            }

            void updateSelected() {
                this.itemView.setSelected(StringUtil.isNotBlank(this.userId) && this.userId.equals(talkingModel.targetId));
            }

            void refreshUnread() {
                // A badge appears only when the conversation exists and has a non-zero unread
                // count.
                ConversationData data = conversationModel.getConversation(this.userId);
                if (data != null && data.getUnreadCount() != 0) {
                    unreadBadge.setText(String.valueOf(data.getUnreadCount()));
                    unreadBadge.setVisibility(View.VISIBLE);
                } else {
                    unreadBadge.setVisibility(View.GONE);
                }
            }

            void hideView() {
                itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The four panel states; isMenu, isPicture, isKeyboard and isHidden are the only reads, and
     * setState is called only from refreshExpand.
     */
    class ExpandStatus {
        static final int MENU = 1;
        static final int PICTURE = 2;
        static final int KEYBOARD = 3;
        static final int HIDDEN = 4;
        private int state = MENU;

        private ExpandStatus() {
        }

        private boolean isMenu() {
            return state == MENU;
        }

        private boolean isPicture() {
            return state == PICTURE;
        }

        private boolean isKeyboard() {
            return state == KEYBOARD;
        }

        private boolean isHidden() {
            return state == HIDDEN;
        }

        private void setState(int state) {
            this.state = state;
        }
    }

    /**
     * A banner with two buttons: jump to a message and unblock tribe. The container stays visible
     * while either one is shown.
     */
    class TipZone {
        View container;

        Button lastMessageButton;

        View unblockButton;

        TipZone(View container) {
            this.container = container;
            this.lastMessageButton = (Button) container.findViewById(R.id.navigate_to_last_message);
            this.lastMessageButton.setOnClickListener(TalkingActivity.this);
            this.lastMessageButton.setVisibility(View.GONE);

            this.unblockButton = container.findViewById(R.id.tribe_unblock);
            this.unblockButton.setOnClickListener(TalkingActivity.this);
            this.unblockButton.setVisibility(View.GONE);
        }

        void setUnblockVisible(boolean visible) {
            this.unblockButton.clearAnimation();
            this.unblockButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.unblockButton.startAnimation(visible ? createSlideInAnimation() : createFadeOutAnimation());
            // When hiding, the container takes on the other button's visibility: if the other is
            // GONE it hides, and if the other is VISIBLE it stays.
            container.setVisibility(visible ? View.VISIBLE : (lastMessageButton.getVisibility()));
        }

        void setLastMessageVisible(boolean visible) {
            this.lastMessageButton.clearAnimation();
            this.lastMessageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.lastMessageButton.startAnimation(visible ? createSlideInAnimation() : createFadeOutAnimation());
            container.setVisibility(visible ? View.VISIBLE : (unblockButton.getVisibility()));
        }

        /**
         * Slides down from one view height above its spot while fading from 30% to full opacity
         * over 800 ms.
         */
        Animation createSlideInAnimation() {
            AnimationSet animation = new AnimationSet(true);
            LinearInterpolator interpolator = new LinearInterpolator();
            animation.setInterpolator(interpolator);
            animation.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f));

            animation.addAnimation(new AlphaAnimation(0.3f, 1.0f));

            animation.setDuration(800);

            return animation;
        }

        /**
         * Fades from full to 30% opacity over 600 ms.
         */
        Animation createFadeOutAnimation() {
            Animation animation = new AlphaAnimation(1.0f, 0.3f);
            animation.setDuration(600);
            return animation;
        }
    }
}
