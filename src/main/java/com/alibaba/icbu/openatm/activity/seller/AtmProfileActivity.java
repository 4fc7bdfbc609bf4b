/*
 * Shows another user's profile to the seller and runs the command panel under it: chat, add or
 * accept a contact, ignore a request, and add to or remove from the blacklist. getProfile reads
 * the contact and the blacklist tag on a worker thread and posts the result to mHandler, which
 * fills the views. It then posts a panel type to operateTypeHandler, which picks the button
 * layout. The first load also asks the service to fetch the profile and then reloads it once more.
 * Each button calls the service manager with one of the handlers built in initHandler, and their
 * callbacks update inBlackList and contactStatus and rebuild the panel; the static thisInstance
 * lets a new page close the previous one.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.icbu.app.util.CountryResourceManager;
import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.app.util.TimeUtil;
import com.alibaba.icbu.openatm.AppRuntime;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmGlobalConfig;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.model.TalkingModel;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmAccountsDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmContactDataManager;
import com.alibaba.icbu.openatm.provider.datamanager.AtmSysFrdReqDataManager;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.util.AddContactHelper;
import com.alibaba.icbu.openatm.util.AsyncBitmap;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.ProfileUtil;
import unnamed.ResultCallback7;
import unnamed.AccountContext;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcontactNew;
import unnamed.AccountUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 卖家端：个人资料页面
 */
public class AtmProfileActivity extends AtmBaseActivity implements Handler.Callback {

    private static final String TAG = AtmProfileActivity.class.getSimpleName();

    /**
     * Intent extra keys: TARGET_USER_ID carries the login id to show and is required;
     * IS_ADD_FRIEND, false by default, hides the blacklist button wherever it would appear.
     */
    public static final String TARGET_USER_ID = "targetId";
    public static final String IS_ADD_FRIEND = "isAddFriend";

    /**
     * These codes serve both as message what values for operateTypeHandler and as the values
     * stored in contactStatus; 0, the field's initial value, matches none of them, so the op-type
     * callback ignores it.
     */
    private static final int OP_TYPE_IS_FRD = 1;
    private static final int OP_TYPE_HAS_VERIFY_MSG = 2;
    private static final int OP_TYPE_CAN_ADD_CONTACT = 3;

    private View back;

    private ImageView headImg;
    private TextView nameText;
    private TextView companyNameText;
    /**
     * Listeners are built once in initControl; the panel refresh methods only move them between
     * slots.
     */
    private View.OnClickListener chatTo;
    private View.OnClickListener addContact;
    private View.OnClickListener acceptContact;
    private View.OnClickListener ignoreContact;
    private View.OnClickListener addIntoBlackList;
    private View.OnClickListener removeFromBlackList;

    private RelativeLayout accountTypeLayout;
    private TextView accountTypeText;

    private TextView IDText;
    private TextView selfDescText;

    private TextView regCountryText;
    private ImageView regCountryImg;
    private TextView regCountryTimeText;

    private TextView loginCountryText;
    private ImageView loginCountryImg;
    private TextView loginLocTimeText;

    private FrameLayout goldenMember;
    private ImageView yrs;

    /**
     * The three command panel slots, left to right; which action each carries depends on
     * contactStatus, inBlackList, inWhiteList and isAddFriend.
     */
    private PanelButton leftBtn;
    private PanelButton midBtn;
    private PanelButton rightBtn;

    private String targetId;
    /**
     * Remark name or short id shown in the header, set in handleMessage; until then it is null,
     * and dialogs fall back to targetId.
     */
    private String targetName;

    private Handler mHandler;

    /**
     * Receives the reply to an ignored request; a plain Handler with no callback does nothing with
     * it.
     */
    private Handler emptyHandler = new Handler();

    /**
     * inBlackList mirrors whether targetId is among the account's tags and is changed by the
     * blacklist callback; inWhiteList is true when targetId is one of AtmGlobalConfig.aliases.
     */
    private boolean inBlackList;
    private boolean inWhiteList;
    private boolean isAddFriend;

    /**
     * Last panel type shown, one of the OP_TYPE codes; it is replayed to operateTypeHandler after
     * a blacklist change and tells the service whether the target is a friend on removal.
     */
    private int contactStatus;

    private AsyncBitmap asyncBitmap;

    /**
     * Each handler is created without a looper argument in onCreate, so its callback runs on the
     * UI thread: operateTypeHandler picks the panel, aHandler takes addContact replies, ackHandler
     * takes accepted-request replies and blackListHandler takes blacklist outcomes.
     */
    private Handler operateTypeHandler;
    private Handler aHandler;
    private Handler ackHandler;
    private Handler blackListHandler;

    private AtmHeadImgManager atmHeadImgManager;
    /**
     * Most recently created page; onCreate finishes any previous one so only the latest stays
     * open.
     */
    private static AtmProfileActivity thisInstance;
    //请求码：打开回答验证问题界面添加联系人
    public final static int ANSWER_RESULT_REQ_CODE = 10;
    /**
     * Result code the answer screen must return for onActivityResult to treat the contact as
     * added.
     */
    public final static int ANSWER_RESULT_RESULT_SUCCESS = 100;

    /**
     * Wraps one command slot view and its name and icon children.
     */
    static class PanelButton {

        private TextView nameText;
        private ImageView iconImage;
        private View rootView;

        PanelButton(View view) {
            rootView = view;

            nameText = (TextView) view.findViewById(R.id.button_name);
            iconImage = (ImageView) view.findViewById(R.id.button_icon);
        }

        /**
         * Sets both label and icon, and does nothing when the slot has no name view.
         */
        void setTextAndIcon(int textId, int imageId) {
            if (nameText != null) {
                nameText.setText(textId);
                iconImage.setImageResource(imageId);
            }
        }

        void setVisibility(int visibility) {
            rootView.setVisibility(visibility);
        }

        void setOnClickListener(View.OnClickListener listener) {
            rootView.setOnClickListener(listener);
        }

        void setEnabled(boolean enabled) {
            rootView.setEnabled(enabled);
        }
    }

    /**
     * Needs a non-blank targetId in the extras, otherwise the page closes before any handler or
     * view is set up. inWhiteList is computed after targetId is read because isInWhiteList
     * compares against it. The page registers itself as thisInstance only after finishing any
     * older instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atm_profile);
        createPage("atmprofile");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            targetId = extras.getString(TARGET_USER_ID);
            inWhiteList = isInWhiteList();
            isAddFriend = extras.getBoolean(IS_ADD_FRIEND, false);
        }

        if (StringUtil.isBlank(targetId)) {
            finish();
            return;
        }
        initHandler();
        initControl();
        getProfile(true);
        if (thisInstance != null) {
            thisInstance.finish();
        }
        thisInstance = this;
    }

    /**
     * Clears thisInstance only when it still points here: an older page is destroyed after the
     * newer one has registered, and clearing then would drop the newer reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (thisInstance == this) {
            thisInstance = null;
        }
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.profile_contact;
    }

    /**
     * Must run before getProfile and before any button is used, since both post to these handlers.
     */
    private void initHandler() {
        mHandler = new Handler(this);
        operateTypeHandler = new Handler(getOpTypeCallback());
        aHandler = new Handler(getServiceCallback());
        ackHandler = new Handler(getServiceAckCallback());
        blackListHandler = new Handler(getBlackListCallback());
    }

    private void initControl() {
        asyncBitmap = new AsyncBitmap();
        atmHeadImgManager = new AtmHeadImgManager(this);
        back = (View) findViewById(R.id.back);
        back.setOnClickListener(backBtnListener);//设置后退按钮的响应事件
        nameText = (TextView) findViewById(R.id.people_name);
        companyNameText = (TextView) findViewById(R.id.company_name_text);
        headImg = (ImageView) findViewById(R.id.head);

        IDText = (TextView) findViewById(R.id.atm_id_text);
        selfDescText = (TextView) findViewById(R.id.self_desc_text);
        regCountryText = (TextView) findViewById(R.id.reg_country_text);
        regCountryImg = (ImageView) findViewById(R.id.reg_country_img);
        regCountryTimeText = (TextView) findViewById(R.id.reg_country_time_text);
        accountTypeText = (TextView) findViewById(R.id.account_type_text);
        accountTypeLayout = (RelativeLayout) findViewById(R.id.account_type);

        loginCountryText = (TextView) findViewById(R.id.login_country_text);
        loginCountryImg = (ImageView) findViewById(R.id.login_country_img);
        loginLocTimeText = (TextView) findViewById(R.id.login_loc_time_text);

        goldenMember = (FrameLayout) findViewById(R.id.golden_member);
        yrs = (ImageView) findViewById(R.id.yrs);

        View panel = findViewById(R.id.command_panel);
        leftBtn = new PanelButton(panel.findViewById(R.id.command_button_0));
        midBtn = new PanelButton(panel.findViewById(R.id.command_button_1));
        rightBtn = new PanelButton(panel.findViewById(R.id.command_button_2));

        // Opens the chat with targetId, passing targetName, which stays null until the profile has
        // been shown.
        chatTo = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtmFlowUtil.getInstance().startTalking(AtmProfileActivity.this, false, targetId, targetName);
            }
        };

        // Disables the clicked slot to block repeat taps. When the target is blacklisted the user
        // must confirm removal first: cancel re-enables the slot, while confirm passes code 4,
        // which blackListHandler treats as success and follows with the add, and code 5, treated
        // as failure.
        addContact = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setEnabled(false);
                if (inBlackList) {
                    AtmUiHelper.showCustomDialog(AtmProfileActivity.this,
                            null,
                            getString(R.string.add_contact_which_in_black_list, StringUtil.isNotBlank(targetName)?targetName:targetId),
                            getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View cancelView) {
                                    view.setEnabled(true);
                                }
                            },
                            null,
                            null,
                            getString(R.string.ensure),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View ensureView) {
                                    Message msg1 = blackListHandler.obtainMessage(4, targetId);
                                    Message msg2 = blackListHandler.obtainMessage(5);
                                    AtmContext.getServiceManager().removeFromBlacklist(targetId, true, msg2, msg1);
                                }
                            });
                    return;
                }
                // The reply arrives at aHandler; the slot stays disabled until that callback
                // rebuilds or re-enables the panel.
                AtmContext.getServiceManager().addContact(targetId, aHandler);
            }
        };

        // Same flow as addContact for a pending request, but with codes 6 (success, then accept)
        // and 7 (failure) when the target must first leave the blacklist.
        acceptContact = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                view.setEnabled(false);
                if (inBlackList) {
                    AtmUiHelper.showCustomDialog(AtmProfileActivity.this,
                            null,
                            getString(R.string.add_contact_which_in_black_list, StringUtil.isNotBlank(targetName)?targetName:targetId),
                            getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View cancelView) {
                                    view.setEnabled(true);
                                }
                            },
                            null,
                            null,
                            getString(R.string.ensure),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View ensureView) {
                                    Message msg1 = blackListHandler.obtainMessage(6, targetId);
                                    Message msg2 = blackListHandler.obtainMessage(7);
                                    AtmContext.getServiceManager().removeFromBlacklist(targetId, true, msg2, msg1);
                                }
                            });
                    return;
                }


                // true accepts the pending request; the reply goes to ackHandler.
                AtmContext.getServiceManager().addContactRequest(targetId, true, ackHandler);
            }
        };

        // Switches to the add-contact panel at once without waiting for a reply, sends a rejecting
        // request whose reply emptyHandler drops, and tells an open friend-request list to mark
        // this entry ignored.
        ignoreContact = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshStrangerCommandPanel(false);
                AtmContext.getServiceManager().addContactRequest(targetId, false, emptyHandler);
                if (AtmSysFrdReqActivity.thisInstance != null) {
                    AtmSysFrdReqActivity.thisInstance.updateIgnoreStatusToDataList(targetId);
                }
            }
        };

        // Asks for confirmation; cancel does nothing. On confirm the slot is disabled and codes 0
        // (success) and 1 (failure), each carrying targetId, go to blackListHandler.
        addIntoBlackList = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AtmUiHelper.showCustomDialog(AtmProfileActivity.this,
                        getString(R.string.add_into_black_list_title),
                        getString(R.string.add_into_black_list_tip),
                        getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {}
                        },
                        null,
                        null,
                        getString(R.string.ensure),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View ensureView) {
                                view.setEnabled(false);
                                Message msg1 = blackListHandler.obtainMessage(0, targetId);
                                Message msg2 = blackListHandler.obtainMessage(1, targetId);
                                AtmContext.getServiceManager().addToBlacklist(targetId, msg2, msg1);
                            }
                        });
            }
        };

        // Same confirmation flow with codes 2 (success) and 3 (failure); the boolean tells the
        // service whether the panel currently shows the target as a friend.
        removeFromBlackList = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AtmUiHelper.showCustomDialog(AtmProfileActivity.this,
                        getString(R.string.remove_from_black_list),
                        getString(R.string.remove_into_black_list_tip, StringUtil.isNotBlank(targetName)?targetName:targetId),
                        getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {}
                        },
                        null,
                        null,
                        getString(R.string.ensure),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                view.setEnabled(false);
                                Message msg1 = blackListHandler.obtainMessage(2, targetId);
                                Message msg2 = blackListHandler.obtainMessage(3, targetId);
                                AtmContext.getServiceManager().removeFromBlacklist(targetId, contactStatus == OP_TYPE_IS_FRD, msg2, msg1);
                            }
                        });
            }
        };
    }

    /**
     * Runs the database and account reads on a new thread and reports through two messages. The
     * profile message is sent first, so on the shared UI looper handleMessage sets inBlackList
     * before the op-type message rebuilds the panel. Example: entering the page passes true, so
     * arg1 is 1, which makes handleMessage ask the service for fresh data and call this again with
     * false, so the reload happens once.
     */
    private void getProfile(final boolean isEntrance) {
        new Thread() {
            @Override
            public void run() {
                ArrayList<String> loginIds = new ArrayList<String>();
                loginIds.add(targetId);

                // The result map is keyed by login id and may lack this id, leaving data null;
                // then no op-type message is sent and the panel stays unset.
                Map contacts = ContactProxy.getInstance().loadContacts(new ArrayList<String>(loginIds));
                ContactData data = (ContactData) contacts.get(targetId);

                // The target counts as blacklisted when its id is among the logged-in account's
                // tags; with no account or no stored account data it is treated as not
                // blacklisted.
                AccountContext account = AtmModel.getAccount();
                boolean isBlack = false;
                if (account != null) {
                    AtmAccountData accountData = AtmAccountsDataManager.getAccounts(account.getUserId());
                    if (accountData != null) {
                        isBlack = accountData.getTags().contains(targetId);
                    }
                }

                // arg1 flags the first load, arg2 the blacklist state, obj the contact or null.
                Message msg = mHandler.obtainMessage();
                msg.obj = data;
                msg.arg1 = isEntrance ? 1: 0;
                msg.arg2 = isBlack ? 1: 0;
                msg.sendToTarget();

                if (data != null) {
                    Message msgOpType = operateTypeHandler.obtainMessage();
                    // A contact (not a stranger) gets the friend panel. Otherwise a stored
                    // request message, if found, gets the accept/ignore panel, and with none the
                    // add-contact panel.
                    if (data.isContact()) {
                        msgOpType.what = OP_TYPE_IS_FRD;
                        msgOpType.sendToTarget();
                    } else {
                        Uri uri = AtmSysFrdReqDataManager.getSysFrdReqMsgUri(targetId);
                        if (uri == null){
                            msgOpType.what = OP_TYPE_CAN_ADD_CONTACT;
                            msgOpType.sendToTarget();
                        } else {
                            msgOpType.obj = uri;
                            msgOpType.what = OP_TYPE_HAS_VERIFY_MSG;
                            msgOpType.sendToTarget();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Maps the posted code to a panel layout; other codes, including 0, are consumed without
     * change.
     */
    private Handler.Callback getOpTypeCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case OP_TYPE_IS_FRD:
                        refreshFriendCommandPanel();
                        break;
                    case OP_TYPE_HAS_VERIFY_MSG:
                        refreshStrangerCommandPanel(true);
                        break;
                    case OP_TYPE_CAN_ADD_CONTACT:
                        refreshStrangerCommandPanel(false);
                        break;
                }
                return true;
            }
        };
    }

    /**
     * Fills the header and detail rows from the contact, if any, then stores the blacklist flag
     * and, on the first load only, starts a service fetch whose result triggers getProfile(false).
     * A null contact leaves the views as they are but still updates inBlackList.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int isEntr = msg.arg1;
        ContactData data = (ContactData) msg.obj;
        if (data != null) {
            atmHeadImgManager.loadHead(headImg, data.getHeadPath(), true);
            // The name shown and used in dialogs is the remark name if set, otherwise the short
            // form of the login id.
            if (StringUtil.isBlank(data.getRemarkName())) {
                String name = AccountUtils.getShortUserId(data.getLoginId());
                nameText.setText(name);
                targetName = name;
            } else {
                nameText.setText(data.getRemarkName());
                targetName = data.getRemarkName();
            }
            // The text is the company name and the link target the store's address; the row is
            // styled and clickable only when that address is not blank.
            companyNameText.setText(data.getCompanyName());
            final String description = data.getIntlStoreUrl();
            if (!StringUtil.isBlank(description)) {
                companyNameText.setTextColor(getResources().getColor(R.color.url_color));
                companyNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A malformed address or a missing viewer is caught and only printed, so
                        // the tap then has no visible effect.
                        try {
                            Uri uri = Uri.parse(description);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // The ID row always shows the short login id, even when a remark name is in the
            // header.
            IDText.setText(AccountUtils.getShortUserId(data.getLoginId()));
            selfDescText.setText(data.getAccountName());

            // getAddress holds the registration country code; an unknown code leaves this row
            // unfilled. The time row shows the account status server time formatted for that
            // country code.
            CountryResourceManager.CountryResource country = CountryResourceManager.findByCode(data.getAddress());
            if (country != null) {
                regCountryText.setText(country.englishName);
                String flagUrl = ProfileUtil.getFlagUrl(country.code);
                if (StringUtil.isNotBlank(flagUrl)) {
                    asyncBitmap.displayImage(flagUrl, regCountryImg);
                }
                String regtime = TimeUtil.formatTimeForCountry(AtmModel.getAccountStatus().getServerTime(), "yyyy-MM-dd HH:mm", country.code);
                regCountryTimeText.setText(regtime);
            }

            // The gold member section is shown only for selected contacts. getEmail must hold a
            // whole number of years: for "3" the year image gets 3 and the type text comes from
            // formatYears("3"); a blank value gives the image 0 and leaves the type text
            // unchanged.
            if (data.isSelected()) {
                if (StringUtil.isNotBlank(data.getEmail())) {
                    ProfileUtil.showYearImage(goldenMember, yrs, Integer.valueOf(data.getEmail()));
                    accountTypeText.setText(ProfileUtil.formatYears(data.getEmail()));
                } else {
                    ProfileUtil.showYearImage(goldenMember, yrs, 0);
                }
                accountTypeLayout.setVisibility(View.VISIBLE);
            }

            // getSignature holds the login country code, handled the same way as the registration
            // row.
            country = CountryResourceManager.findByCode(data.getSignature());
            if (country != null) {
                loginCountryText.setText(country.englishName);
                String flagUrl = ProfileUtil.getFlagUrl(country.code);
                if (StringUtil.isNotBlank(flagUrl)) {
                    asyncBitmap.displayImage(flagUrl, loginCountryImg);
                }

                String loginTime = TimeUtil.formatTimeForCountry(AtmModel.getAccountStatus().getServerTime(), "yyyy-MM-dd HH:mm", country.code);
                loginLocTimeText.setText(loginTime);
            }
        }

        // Set after the views and before returning, so the op-type message queued behind this one
        // sees the current value.
        inBlackList = msg.arg2 == 1;
        if (isEntr == 1) {
            AtmContext.getServiceManager().fetchContactProfile(targetId, new ResultCallback7() {
                @Override
                public void onResult(Object o) {
                    getProfile(false);
                }
            });
        }

        return true;
    }

    /**
     * Handles the addContact reply. AddContactHelper gets first pick; when it returns false, obj
     * is read as an ImRspAddcontactNew and switched on its retcode: 0 or 1 means added, 5 opens
     * the validation screen in mode 1, 34 opens it in mode 2 with the question, and any other code
     * fills the unknown-result message, e.g. retcode 9 is formatted into that string.
     */
    private Handler.Callback getServiceCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (!AddContactHelper.handleAddContactResult(msg)) {
                    ImRspAddcontactNew retMsg = (ImRspAddcontactNew) msg.obj;
                    int addContactRetcode = retMsg.getRetcode();
                    switch (addContactRetcode) {
                    case 0:
                    case 1:
                        Logger.info(TAG, "加好友成功");
                        AtmUiHelper.showLongToast(AtmProfileActivity.this, getString(R.string.add_succeed));
                        refreshAfterAddedContact();
                        break;
                    case 5:
                        Logger.info(TAG, "加好友需要验证");
                        Intent intent = new Intent(AtmProfileActivity.this, AtmAddContactValidationActivity.class);
                        intent.putExtra("validationTypeKey", 1);
                        intent.putExtra("targetId", targetId);
                        AtmProfileActivity.this.startActivity(intent);
                        // The slot was disabled on click; re-enabling lets the user try again
                        // after validation.
                        enableCommandPanel();
                         break;
                    case 34:
                        Logger.info(TAG, "加好友需要回答问题");
                        String question = retMsg.getQuestion();
                        intent = new Intent(AtmProfileActivity.this, AtmAddContactValidationActivity.class);
                        intent.putExtra("validationTypeKey", 2);
                        intent.putExtra("validQuestion", question);
                        intent.putExtra("targetId", targetId);
                        // Only this path waits for a result: the answer screen returning
                        // ANSWER_RESULT_RESULT_SUCCESS switches to the friend panel in
                        // onActivityResult.
                        AtmProfileActivity.this.startActivityForResult(intent, ANSWER_RESULT_REQ_CODE);
                        enableCommandPanel();
                        break;
                    default:
                        String failString = String.format(AppRuntime.getApplication().getString(R.string.IMADDCONTACTRESULT_UNKNOWN), addContactRetcode);
                        AtmUiHelper.showLongToast(AtmProfileActivity.this, failString);
                        enableCommandPanel();
                        break;
                    }
                }
                return true;
            }
        };
    }
    //在界面打开的情况下，startActivityForResult回到当前界面时候用与刷新界面数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored, so the panel keeps its state.
        if (requestCode == ANSWER_RESULT_REQ_CODE &&  resultCode == ANSWER_RESULT_RESULT_SUCCESS) {
            refreshAfterAddedContact();
        }
    }

    /**
     * Treats every reply to an accept as success without reading it: shows the toast, switches to
     * the friend panel and tells an open friend-request list to mark the entry accepted.
     */
    private Handler.Callback getServiceAckCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                AtmUiHelper.showLongToast(AtmProfileActivity.this, getString(R.string.add_succeed));
                refreshAfterAddedContact();

                if (AtmSysFrdReqActivity.thisInstance != null) {
                    AtmSysFrdReqActivity.thisInstance.updateAcceptStatusToDataList(targetId);
                }
                return true;
            }
        };
    }

    /**
     * Even codes report success and odd ones failure: 0/1 add to the blacklist, 2/3 remove, 4/5
     * remove before adding a contact, 6/7 remove before accepting a request. Success codes update
     * inBlackList and broadcast event 2 after an add or 3 after a removal with the target id.
     * Plain add and remove outcomes end with a toast, a replay of contactStatus and a
     * refresh_friends broadcast.
     */
    private Handler.Callback getBlackListCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                boolean isSuccess;
                int resId;
                switch (msg.what) {
                    case 0:
                        inBlackList = true;
                        resId = R.string.add_into_black_list_success;
                        isSuccess = true;
                        TalkingModel.broadcastEvent(2, msg.obj);
                        break;
                    case 1:
                        resId = R.string.add_into_black_list_failed;
                        isSuccess = false;
                        break;
                    case 2:
                        inBlackList = false;
                        resId = R.string.remove_from_black_list_success;
                        isSuccess = true;
                        TalkingModel.broadcastEvent(3, msg.obj);
                        break;
                    case 3:
                    case 5:
                    case 7:
                        resId = R.string.remove_from_black_list_failed;
                        isSuccess = false;
                        break;
                    // Removal is done, so the pending add or accept is sent now; the friend panel
                    // is shown at once and the method returns early, skipping the toast and the
                    // panel replay.
                    case 4:
                    case 6:
                        inBlackList = false;
                        if (msg.what == 6) {
                            AtmContext.getServiceManager().addContactRequest(targetId, true, ackHandler);
                        } else {
                            AtmContext.getServiceManager().addContact(targetId, aHandler);
                        }

                        TalkingModel.broadcastEvent(3, msg.obj);
                        refreshAfterAddedContact();

                        AtmContext.getInstance().broadcast(new Intent("refresh_friends"));
                        return true;
                    // Unknown codes are consumed without any change.
                    default:
                        return true;
                }

                AtmUiHelper.showNetworkUnavailableToast(AtmProfileActivity.this, isSuccess ? R.drawable.white_successful : R.drawable.white_failure, resId);
                // Replaying contactStatus redraws whichever panel was showing, now with the new
                // blacklist label and re-enabled slots.
                operateTypeHandler.sendEmptyMessage(contactStatus);

                AtmContext.getInstance().broadcast(new Intent("refresh_friends"));
                return true;
            }
        };
    }

    /**
     * Shows the friend panel, reloads the contact's stored data on a worker thread and broadcasts
     * refresh_friends. Called after an add, an accepted request, a successful answer, or a
     * blacklist removal that comes before an add or accept.
     */
    private void refreshAfterAddedContact() {
        refreshFriendCommandPanel();
        new Thread() {
            @Override
            public void run() {
                //重新加载该联系人的信息
                AtmContactDataManager.markContact(targetId);
            }
        }.start();
        AtmContext.getInstance().broadcast(new Intent("refresh_friends"));
    }

    /**
     * Re-enables all three slots without changing their actions, after an add attempt that did not
     * finish here.
     */
    private void enableCommandPanel() {
        leftBtn.setEnabled(true);
        midBtn.setEnabled(true);
        rightBtn.setEnabled(true);
    }

    /**
     * Friend layout, recorded as OP_TYPE_IS_FRD. A blacklisted friend gets only the blacklist slot
     * on the left; otherwise chat sits on the left and the blacklist slot in the middle. The right
     * slot is hidden, and initBlackListButton may hide the blacklist slot too, e.g. for a
     * whitelisted target, leaving just chat or no buttons.
     */
    private void refreshFriendCommandPanel() {
        contactStatus = OP_TYPE_IS_FRD;
        if (inBlackList) {
            midBtn.setVisibility(View.GONE);
            initBlackListButton(leftBtn);
        } else {
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setTextAndIcon(R.string.profile_send_btn, R.drawable.messages);
            leftBtn.setOnClickListener(chatTo);
            leftBtn.setEnabled(true);
            initBlackListButton(midBtn);
        }

        rightBtn.setVisibility(View.GONE);
    }

    /**
     * Stranger layouts. With a pending request: accept, ignore, and the blacklist slot on the
     * right. Without one: add on the left, the blacklist slot in the middle and the right hidden.
     * Each visible slot is re-enabled, undoing the disable from an earlier click.
     */
    private void refreshStrangerCommandPanel(boolean hasVerifyMsg) {
        contactStatus = hasVerifyMsg ? OP_TYPE_HAS_VERIFY_MSG : OP_TYPE_CAN_ADD_CONTACT;
        if (hasVerifyMsg) {
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setTextAndIcon(R.string.accept_add_rec_friend, R.drawable.accept_request);
            leftBtn.setOnClickListener(acceptContact);
            leftBtn.setEnabled(true);
            midBtn.setVisibility(View.VISIBLE);
            midBtn.setTextAndIcon(R.string.ignore_add_friend, R.drawable.ignore_request);
            midBtn.setOnClickListener(ignoreContact);
            midBtn.setEnabled(true);
            initBlackListButton(rightBtn);
        } else {
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setTextAndIcon(R.string.add_contact_title, R.drawable.add_friend);
            leftBtn.setOnClickListener(addContact);
            leftBtn.setEnabled(true);
            rightBtn.setVisibility(View.GONE);
            initBlackListButton(midBtn);
        }
    }

    /**
     * Hides the slot for whitelisted targets or pages opened to add a friend; otherwise shows it
     * enabled with the remove or add action matching inBlackList.
     */
    private void initBlackListButton(PanelButton button) {
        if (inWhiteList || isAddFriend) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setEnabled(true);
        if (inBlackList) {
            button.setTextAndIcon(R.string.remove_from_black_list, R.drawable.remove_blacklist);
            button.setOnClickListener(removeFromBlackList);
        } else {
            button.setTextAndIcon(R.string.add_into_black_list, R.drawable.add_blacklist);
            button.setOnClickListener(addIntoBlackList);
        }
    }

    /**
     * 判断聊天对象是不是系统用户
     * @return true：是系统用户；false：不是系统用户
     */
    private boolean isInWhiteList() {
        // Exact, case-sensitive match of targetId against each configured alias; a null targetId
        // never matches.
        boolean inWhiteList = false;
        String[] aliases = AtmGlobalConfig.aliases;
        for (String alia : aliases) {
            if (alia.equals(targetId)) {
                inWhiteList = true;
                break;
            }
        }

        return inWhiteList;
    }
}
