/*
 * Shows the signed-in user's own profile and online status. onResume asks ContactProxy for the
 * account's data, passing a Message obtained from this activity's Handler, and keeps the returned
 * request id in pendingRequestId. The reply comes back to handleMessage, which fills the views
 * and, for auto-refresh requests, starts a profile fetch through the service manager with a
 * SelfProfileRefreshCallback built on this activity. onPause cancels the pending request and
 * clears the handler's queue; the next onResume requests the profile again.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.flow.seller.AtmFlowUtil;
import com.alibaba.icbu.openatm.provider.data.AccountStatus;
import com.alibaba.icbu.openatm.provider.data.AtmAccountData;
import com.alibaba.icbu.openatm.proxy.ContactProxy;
import com.alibaba.icbu.openatm.proxy.ProxyParam;
import com.alibaba.icbu.openatm.util.AsyncBitmap;
import com.alibaba.icbu.openatm.util.AtmHeadImgManager;
import com.alibaba.icbu.openatm.util.AtmUtil;
import com.alibaba.icbu.openatm.util.ProfileUtil;

import unnamed.AccountUtils;
import unnamed.CountryRegistry;
import com.alibaba.icbu.openatm.R;
import unnamed.ResultCallback7;
import unnamed.SelfProfileRefreshCallback;
import unnamed.SelfProfileUrlClickListener;

/**
 * As the Handler.Callback, this activity receives every message sent to its handler in
 * handleMessage.
 */
public class AtmProfileSelfActivity extends AtmBaseActivity implements Handler.Callback, View.OnClickListener {

    private ImageView headImage;

    private TextView nameText, companyText, atmIdText, selfDescText, regCountryText, accountTypeText,
            loginCountryText, loginTimeText;
    private ImageView regCountryImage, loginCountryImage, yrsImage;
    private FrameLayout goldenMemberLayout; 
    private RelativeLayout accountTypeLayout;

    private View backView;

    private AsyncBitmap imageLoader;
    private AtmHeadImgManager avatarHelper;

    //ATM status display
    private RelativeLayout atmStatusLayout;
    private TextView atmStatusText;

    /**
     * Id of the outstanding fetchAccount request, or -1 when there is none; set by loadSelfProfile
     * and reset only in onPause.
     */
    private int pendingRequestId = -1;
    
    /**
     * Built without a Looper, so it posts to the looper of the thread that creates the activity.
     */
    private Handler handler = new Handler(this);

    // accessor used by the refresh callback
    public static void reloadSelfProfile(AtmProfileSelfActivity activity, boolean autoRefresh) {
        // loadSelfProfile is private, so callers outside the class go through this static method.
        activity.loadSelfProfile(autoRefresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atm_profile_self);
        createPage("atmselfprofile");

        // Must follow setContentView, because initViews looks up views in that layout.
        initViews();
    }

    private void initViews() {
        imageLoader = new AsyncBitmap();
        avatarHelper = new AtmHeadImgManager(this);

        backView = findViewById(R.id.back);
        backView.setOnClickListener(backBtnListener);
        nameText = (TextView)findViewById(R.id.people_name);
        companyText = (TextView)findViewById(R.id.company_name_text);
        headImage = (ImageView)findViewById(R.id.head);
        atmIdText = (TextView)findViewById(R.id.atm_id_text);
        selfDescText = (TextView)findViewById(R.id.self_desc_text);
        regCountryText = (TextView)findViewById(R.id.reg_country_text);
        regCountryImage = (ImageView)findViewById(R.id.reg_country_img);

        accountTypeText = (TextView)findViewById(R.id.account_type_text);
        accountTypeLayout = (RelativeLayout)findViewById(R.id.account_type);
        loginCountryText = (TextView)findViewById(R.id.login_country_text);
        loginCountryImage = (ImageView)findViewById(R.id.login_country_img);
        loginTimeText = (TextView)findViewById(R.id.login_loc_time_text);
        goldenMemberLayout = (FrameLayout)findViewById(R.id.golden_member);
        yrsImage = (ImageView)findViewById(R.id.yrs);

        atmStatusLayout = (RelativeLayout)findViewById(R.id.atm_status);
        // Both the status row and the settings button are handled by this class's onClick.
        atmStatusLayout.setOnClickListener(this);
        findViewById(R.id.settings).setOnClickListener(this);
        atmStatusText = (TextView)findViewById(R.id.atm_status_check);
    }

    private void loadSelfProfile(boolean autoRefresh) {
        // An earlier request is cancelled before a new one starts, so a reply to a superseded
        // request is not handled.
        if (pendingRequestId != -1) {
            ContactProxy.getInstance().cancelMessages(pendingRequestId);
        }
        Message message = handler.obtainMessage();
        // The flag rides in arg1 of the reply message (1 for true, 0 for false), and handleMessage
        // reads it back with msg.arg1 == 1.
        message.arg1 = autoRefresh ? 1 : 0;
        String accountId = AtmModel.getAccountStatus().getAccountId();
        ProxyParam.AccountParam param = new ProxyParam.AccountParam(accountId, message);
        // Because the message was obtained from handler, the reply is delivered to handleMessage.
        pendingRequestId = ContactProxy.getInstance().fetchAccount(param);
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean autoRefresh = msg.arg1 == 1;
        AtmAccountData selfProfile = null;
        Object obj = msg.obj;
        // obj may be the AccountParam sent with the request or an AtmAccountData directly. Any
        // other value shows nothing, but auto-refresh still runs.
        if (obj instanceof ProxyParam.AccountParam) {
            ProxyParam.AccountParam param = (ProxyParam.AccountParam)obj;
            selfProfile = param.getData();
        } else if (obj instanceof AtmAccountData) {
            selfProfile = (AtmAccountData)obj;
        }
        // When no profile arrives, every view keeps what it showed before.
        if (selfProfile != null) {
            // Read as AtmAccountsDataManager.getAccounts fills the getters, whose names aren't the columns'.
            //set head icon
            avatarHelper.loadHead(headImage, selfProfile.getPhone(), true);
            nameText.setText(selfProfile.getEmail());

            companyText.setText(selfProfile.getSignature());
            String url = selfProfile.getCountry();
            // With a blank URL the color and click listener are not reset, so those set by an
            // earlier reply stay in place.
            if (!StringUtil.isBlank(url)) {
                companyText.setTextColor(getResources().getColor(R.color.url_color));
                companyText.setOnClickListener(new SelfProfileUrlClickListener(this, url));
            }

            atmIdText.setText(AccountUtils.getShortUserId(selfProfile.getNickName()));
            selfDescText.setText(selfProfile.getRealName());
            // registration country
            CountryRegistry.Country country = CountryRegistry.findCountry(selfProfile.getCity());
            // A code that findCountry does not recognize leaves the country text and flag
            // unchanged.
            if (country != null) {
                regCountryText.setText(country.name);
                String flagUrl = ProfileUtil.getFlagUrl(country.code);
                if (StringUtil.isNotBlank(flagUrl)) {
                    imageLoader.displayImage(flagUrl, regCountryImage); //set the flag
                }
            }
            // The account-type row is only made visible here, never hidden, so a non-VIP profile
            // leaves it as the layout or an earlier reply set it.
            if (selfProfile.isVip()) {
                if (StringUtil.isNotBlank(selfProfile.getCompany())) {
                    // The years must be a decimal integer here, or Integer.valueOf throws
                    // NumberFormatException. An empty value falls back to segment 0.
                    ProfileUtil.showYearImage(goldenMemberLayout, yrsImage, Integer.valueOf(selfProfile.getCompany()));
                    // accountTypeText is set only when the years value is present, so a blank
                    // value keeps the earlier text.
                    accountTypeText.setText(ProfileUtil.formatYears(selfProfile.getCompany()));
                } else {
                    ProfileUtil.showYearImage(goldenMemberLayout, yrsImage, 0);
                }
                accountTypeLayout.setVisibility(View.VISIBLE);
            }
        }

        if (autoRefresh) {
            // Gets a null Uri and this activity wrapped in the callback. Since onResume always
            // loads with autoRefresh true, each reply to that load starts one such fetch.
            AtmContext.getServiceManager().fetchAccountProfile((Uri)null, (ResultCallback7) new SelfProfileRefreshCallback(this));
        }
        
        // Returning true marks the message as handled by this callback.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile request runs asynchronously, while the status below is updated at once from
        // local state.
        loadSelfProfile(true);
        refreshOnlineStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The profile is requested again in onResume, so the pending request is dropped here.
        if (pendingRequestId != -1) {
            ContactProxy.getInstance().cancelMessages(pendingRequestId);
            pendingRequestId = -1;
        }
        // A null token removes every callback and message already queued on this handler, so a
        // reply queued before the pause is not handled.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.profile_self;
    }

    /**
     * A logged-out account is shown as "logout" without asking AtmUtil. Otherwise the status
     * string for the account id decides the label and dot. Any value other than "online",
     * "stealth" or "logout", null included, leaves the status text unchanged.
     */
    private void refreshOnlineStatus() {
        String online = null;
        AccountStatus chatService = AtmModel.getAccountStatus();
        
        if (!chatService.isLoggedIn()) {
            online = "logout";
        } else {
            String accountId = chatService.getAccountId();
            online = AtmUtil.getInstance().getOnlineStatus(accountId);
        }

        if ("online".equals(online)) {
            atmStatusText.setText(R.string.atm_online);
            Drawable onlineDrawable = getResources().getDrawable(R.drawable.online_dot);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            onlineDrawable.setBounds(0, 0, onlineDrawable.getMinimumWidth(), onlineDrawable.getMinimumHeight());
            // Index 2 of getCompoundDrawables is the right-hand drawable, which is kept. The top
            // and bottom drawables are cleared.
            atmStatusText.setCompoundDrawables(onlineDrawable, null, atmStatusText.getCompoundDrawables()[2], null);
        } else if ("stealth".equals(online)) {
            atmStatusText.setText(R.string.atm_hide);
            Drawable hiddenDrawable = getResources().getDrawable(R.drawable.hide_dot);
            hiddenDrawable.setBounds(0, 0, hiddenDrawable.getMinimumWidth(), hiddenDrawable.getMinimumHeight());
            atmStatusText.setCompoundDrawables(hiddenDrawable, null, atmStatusText.getCompoundDrawables()[2], null);
        } else if ("logout".equals(online)) {
            atmStatusText.setText(R.string.atm_logout);
            Drawable offlineDrawable = getResources().getDrawable(R.drawable.offline_dot);
            offlineDrawable.setBounds(0, 0, offlineDrawable.getMinimumWidth(), offlineDrawable.getMinimumHeight());
            atmStatusText.setCompoundDrawables(offlineDrawable, null, atmStatusText.getCompoundDrawables()[2], null);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view id. The settings view gets no field, since it is only used
        // here.
        if (view.getId() == R.id.settings) {
            AtmFlowUtil.getInstance().startSettings(this);
        } else if (view.getId() == R.id.atm_status) {
            startActivity(new Intent(this, AtmStatusActivity.class));
        }
    }
    
}
