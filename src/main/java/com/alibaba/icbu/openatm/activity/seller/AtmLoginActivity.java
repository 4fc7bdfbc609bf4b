/*
 * Drives a login screen that switches between password, remembered-token and auth-code entry,
 * sends each attempt to the shared service manager and reacts to the asynchronous result. onCreate
 * picks the starting mode from the stored login model, registers itself as the login callback and
 * replaces any earlier instance in thisInstance. Each mode sets which views show and installs a
 * fresh click listener on loginBtn. A click disables the button through setLoginingText, and
 * success, failure or a 15-second TimeoutListener later restores or closes the screen. The static
 * AtmContext.serviceState counter is shared between clicks and timers so that only the latest
 * attempt can time out.
 */
package com.alibaba.icbu.openatm.activity.seller;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.AtmContext;
import com.alibaba.icbu.openatm.AtmModel;
import com.alibaba.icbu.openatm.Logger;
import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.flow.seller.AtmHelper;
import com.alibaba.icbu.openatm.manager.NetworkManager;
import com.alibaba.icbu.openatm.provider.data.LoginModel;
import com.alibaba.icbu.openatm.util.AtmConfigUtil;
import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.util.AtmUtil;
import unnamed.LoginCallback5;
import unnamed.AccountContext;
import com.alibaba.mobileim.channel.constant.WXType;

import java.io.InputStream;
import java.net.URL;

/**
 * Login screen with three modes: password, token (used when the stored login model is remembered)
 * and auth code (after a password failure with code 32 or 39). Only the newest instance is kept in
 * thisInstance, and it receives login results through LoginCallback5.
 */
public class AtmLoginActivity extends AtmBaseActivity implements LoginCallback5 {

    /**
     * Bound to the thread that creates the activity; login callbacks, timeouts and the auth-code
     * image loader post to it so view changes happen there.
     */
    private Handler mHandler = new Handler();
    private final static String TAG = AtmLoginActivity.class.getSimpleName();

    /**
     * Set by each login click and dismissed on success, failure or timeout; a newer click
     * overwrites the reference.
     */
    private ProgressDialog progressDialog;

    private Button loginBtn;
    private Button loginCancel;

    private View tokenTip;
    private ImageView authCodeImg;
    private View autoCodeTip;
    private View pwdTip;
    private EditText pwd;

    /**
     * Password from the latest password click; the auth-code click resends it together with the
     * typed code, and refuses to send when it is blank.
     */
    private transient String lastPwd;

    /**
     * 记录上次是否是静默方式登录
     */
    private boolean lastLoginisToken = false;

    /**
     * Static, so it outlives the activity object: onCreate finishes the previous holder and takes
     * its place, and onDestroy clears it only if it still points here, so a late destroy of an
     * older screen does not wipe the newer one.
     */
    public static AtmLoginActivity thisInstance;

    /**
     * Visibility of pwd saved by setLoginingText just before hiding it, so restoreLoginText brings
     * back the mode's own state: visible in password or auth-code mode, gone in token mode.
     */
    private int pwdVisible = View.VISIBLE;

    /**
     * Current mode; the cancel button reads it to decide between leaving the screen and going back
     * from auth-code to password entry.
     */
    private LOGIN_TYPE loginType;

    enum LOGIN_TYPE {
        LOGIN_ACCOUNT, LOGIN_TOKEN, LOGIN_ACCOUNT_AND_AUTH_CODE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.atm_login);

        createPage("atmlogin");

        Bundle bundle = getIntent().getExtras();

        // Results arrive through onLoginSuccess and onLoginFail. Both post to mHandler, which was
        // created with this activity, so UI changes run on the activity's thread.
        AtmContext.getServiceManager().getLoginCallback().setCallback(this);

        tokenTip = findViewById(R.id.token_tip);

        authCodeImg = (ImageView) findViewById(R.id.auth_code_img);
        authCodeImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AccountContext currentAccount = AtmModel.getAccount();
                if (null != currentAccount) {
                    loadAuthCodeImg(currentAccount.getAuthUrl());
                }
            }

        });

        autoCodeTip = findViewById(R.id.auth_code_tip);
        pwdTip = findViewById(R.id.pwd_tip);

        pwd = (EditText) findViewById(R.id.pwd);
        loginBtn = (Button) findViewById(R.id.atm_login);

        loginCancel = (Button) findViewById(R.id.atm_login_cancel);
        loginCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In password or token mode cancelling clears the session and closes the screen;
                // in auth-code mode it only returns to password entry and keeps the activity open.
                if (loginType == LOGIN_TYPE.LOGIN_ACCOUNT || loginType == LOGIN_TYPE.LOGIN_TOKEN) {
                    if (loginType == LOGIN_TYPE.LOGIN_ACCOUNT) {
                    }
                    AtmHelper.clearSession(AtmLoginActivity.this);
                    finish();
                } else {
                    setLoginByPwdType();
                }
            }

        });

        /**
         * 如果LoginModel的isRemember为true，那么就以Token方式登录
         */
        String account = AtmModel.getAccountStatus().getAccountId();

        // A missing model or one not marked remember falls back to password entry. With a
        // remembered model the TOKEN_AUTO extra, false when absent or when there are no extras,
        // decides whether the token login is clicked at once.
        LoginModel lm = AtmUtil.getInstance().buildLoginModel(AtmConfigUtil.toFullAccountId(account));
        if (lm == null || !lm.isRemember()) {
            setLoginByPwdType();
        } else {
            setLoginByTokenType(bundle == null ? false : bundle.getBoolean("TOKEN_AUTO", false));
        }

        AccountContext ea = AtmModel.getAccount();
        if (ea != null) {
            // If a login is already running for the account when the screen opens, show the busy
            // state so the disabled button cannot start a second one.
            if (ea.getLoginState().equals(WXType.WXLoginState.logining)) {
                setLoginingText();
            }
        }

        // Finishing the old instance triggers its onDestroy later, which then leaves thisInstance
        // alone because it no longer points to that instance.
        if (thisInstance != null) {
            thisInstance.finish();
        }

        thisInstance = this;

    }

    private View.OnClickListener getLoginClickListener(boolean isTokenLogin) {
        return new LoginClickListener(isTokenLogin);
    }

    private View.OnClickListener getAuthLoginClickListener() {
        return new AuthLoginClickListener();
    }

    /**
     * Handles the login button in password and token modes; the flag chosen at construction picks
     * which credentials go to the service.
     */
    class LoginClickListener implements View.OnClickListener {

        private boolean isTokenLogin = false;

        public LoginClickListener(boolean isTokenLogin) {
            this.isTokenLogin = isTokenLogin;
        }

        @Override
        public void onClick(View v) {

            // Network and service readiness are checked before any UI change, so a refused click
            // leaves the button enabled and the counter untouched.
            if (NetworkManager.getInstance().isNoNetwork()) {

                AtmUiHelper.showLongToast(AtmLoginActivity.this, getString(R.string.no_network));
                return;
            }

            if (!AtmContext.isReady()) {
                AtmUiHelper.showLongToast(AtmLoginActivity.this, getString(R.string.atm_service_not_ready));
                return;
            }

            String pwdText;

            if (!isTokenLogin) {
                lastLoginisToken = false;

                pwdText = pwd.getText().toString();
                // Only an exactly empty string is refused here; whitespace passes, unlike the
                // blank check used for the auth code.
                if (pwdText.equals("")) {
                    AtmUiHelper.showLongToast(AtmLoginActivity.this, getString(R.string.please_enter_atm_pwd));
                    return;
                }

                progressDialog = AtmUiHelper.showCancelableProgressDialog(AtmLoginActivity.this, "",
                        getString(R.string.atm_logining), null);

                setLoginingText();
                // Kept for a later auth-code step, which needs the password again after a code-32
                // or code-39 failure.
                lastPwd = pwdText;

                AtmContext.getServiceManager().login(AtmModel.getAccountStatus().getAccountId(), pwdText);
            } else {
                lastLoginisToken = true;

                progressDialog = AtmUiHelper.showCancelableProgressDialog(AtmLoginActivity.this, "",
                        getString(R.string.atm_logining), null);

                setLoginingText();

                // Token mode sends no password, only the account id.
                AtmContext.getServiceManager().login(AtmModel.getAccountStatus().getAccountId(), (String) null);
            }

            // Every password or token attempt bumps this shared sequence. A TimeoutListener from
            // an earlier click then sees a larger value and does nothing, so only the latest
            // attempt can time out. Auth-code attempts bump it too but schedule no timeout.
            AtmContext.serviceState++;

            // Example: after two quick clicks the counter is 2; the first timer holds 1 and
            // returns early at 15 s, while the second holds 2 and may fire.
            mHandler.postDelayed(new TimeoutListener(AtmContext.serviceState, isTokenLogin), 15000);
        }

    };

    /**
     * Used only in auth-code mode; the text box now holds the code, not the password.
     */
    class AuthLoginClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (NetworkManager.getInstance().isNoNetwork()) {

                AtmUiHelper.showLongToast(AtmLoginActivity.this, getString(R.string.no_network));
                return;
            }

            String pwdText = pwd.getText().toString();
            if (StringUtil.isBlank(pwdText)) {
                AtmUiHelper.showLongToast(AtmLoginActivity.this, getString(R.string.please_enter_atm_auth_token));
                return;
            }

            // Without a password remembered from an earlier password click there is nothing to
            // pair the code with, so the attempt is refused.
            if (StringUtil.isBlank(lastPwd)) {
                AtmUiHelper.showLongToast(AtmLoginActivity.this, getString(R.string.error_input_login));
                return;
            }

            progressDialog = AtmUiHelper.showCancelableProgressDialog(AtmLoginActivity.this, "",
                    getString(R.string.atm_logining), null);

            setLoginingText();

            // Invalidates any pending password or token timer, so an earlier attempt cannot reset
            // the screen while this one runs; no timer of its own is scheduled.
            AtmContext.serviceState++;

            /**
             * 用户输入验证码后，调用验证码登录
             */
            AtmContext.getServiceManager().doLogin(AtmModel.getAccountStatus().getAccountId(), lastPwd,
                    pwdText, false);
        }

    }

    /**
     * Runs 15 seconds after a password or token click and resets the screen if that same attempt
     * is still pending.
     */
    class TimeoutListener implements Runnable {

        private int loginSeq;
        private boolean tokenLogin;

        TimeoutListener(int loginSeq, boolean tokenLogin) {
            this.loginSeq = loginSeq;
            this.tokenLogin = tokenLogin;
        }

        @Override
        public void run() {
            /**
             * 如果已经有新的登录尝试，则本次定时器操作无效
             */
            if (AtmContext.serviceState > loginSeq) {
                Logger.info(TAG, "LoginTimeoutListener invalid-a!");
                return;
            }

            AccountContext ea = AtmModel.getAccount();
            // Gives up when no account is loaded or no login screen is alive.
            if (ea == null || thisInstance == null) {
                return;
            }

            /**
             * 如果登录已经结束，则不理会本次定时器逻辑
             */
            if (!ea.getLoginState().equals(WXType.WXLoginState.logining) && !isUILogining()) {
                Logger.info(TAG, "loginEnd-a!");
                return;
            }

            // Reached only when this is still the newest attempt and either the account or the
            // disabled button shows a login in progress.
            Logger.error(TAG, "loginTimeout-a!");

            AtmUiHelper.dismissProgressDialog(progressDialog);

            /**
             * 通知登录超时，还原登录按钮等
             */
            AtmContext.getServiceManager().notifyLoginTimeout();
            AtmUiHelper.showLongToast(AtmLoginActivity.this, getString(R.string.login_timeout));
            // restoreLoginText re-enables the button and reshows pwd as saved; the mode setter
            // below then resets the views and installs a fresh listener matching the timed-out
            // attempt.
            restoreLoginText();

            /**
             * 恢复登录按钮的显示状态和逻辑
             */
            if (!tokenLogin) {
                setLoginByPwdType();
            } else {
                setLoginByTokenType(false);
            }

        }

    }

    /**
     * Back clears the session and closes the screen in every mode, including auth-code mode where
     * the cancel button would only return to password entry.
     */
    @Override
    public void onBackPressed() {
        AtmHelper.clearSession(this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (thisInstance == this) {
            thisInstance = null;
        }

        // Unregisters only if still the registered callback, so a newer instance that registered
        // in its own onCreate keeps receiving results.
        if (AtmContext.getServiceManager().getLoginCallback().getCallback() == this) {
            AtmContext.getServiceManager().getLoginCallback().setCallback((LoginCallback5) null);
        }

    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.login;
    }

    @Override
    public void onLoginSuccess(String wwId, String appKey) {
        // Posts through mHandler so the dialog is dismissed and the screen finished on the
        // activity's thread, whichever thread reports the result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AtmUiHelper.dismissProgressDialog(progressDialog);
                AtmLoginActivity.this.finish();
            }
        });
    }

    @Override
    public void onLoginFail(final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AtmUiHelper.dismissProgressDialog(progressDialog);
                restoreLoginText();
                // Stays -1 for code 32 and for unlisted codes, so no string toast follows below;
                // unlisted codes get the formatted message in the default branch instead.
                int resId = -1;

                switch (code) {
                case 1:
                    resId = R.string.LOGON_FAIL_INVALIDUSER;
                    setLoginByPwdType();
                    break;
                case 2:
                    resId = R.string.LOGON_FAIL_INVALIDPWD;
                    setLoginByPwdType();
                    break;
                case 6:
                    resId = R.string.LOGON_FAIL_INVALIDSERVER;
                    setLoginByPwdType();
                    break;
                case 7:
                    resId = R.string.LOGON_FAIL_WANGHAO_PROHIBITED;
                    setLoginByPwdType();
                    break;
                case 9:
                    resId = R.string.LOGON_FAIL_INVALID_WANGHAO;
                    setLoginByPwdType();
                    break;
                case 254:
                    resId = R.string.LOGON_FAIL_UNKNOWN;
                    setLoginByPwdType();
                    break;
                case 16:
                    resId = R.string.LOGON_FAIL_ENUID_DISABLED;
                    setLoginByPwdType();
                    break;
                case 40:
                    resId = R.string.LOGON_FAIL_INVALIDPWD_NEEDAUTHCHECK;
                    setLoginByPwdType();
                    break;
                case 32:
                    // Switches to auth-code entry without a message, loading the challenge image;
                    // code 39 does the same but also shows a message.
                    setLoginByAuthCodeType();
                    break;
                case 38:
                    resId = R.string.LOGIN_FAIL_NEED_AUTH;
                    setLoginByPwdType();
                    break;
                case 39:
                    resId = R.string.LOGIN_FAIL_WRONG_AUTH;
                    setLoginByAuthCodeType();
                    break;
                case 37:
                    resId = R.string.LOGON_FAIL_NOT_FIT_SERVER;
                    setLoginByPwdType();
                    break;
                default:
                    // The default branch leaves the current mode and listener as they are; only
                    // the button and pwd visibility were restored above.
                    String commonFailMsg = String.format(getResources().getString(R.string.LOGON_FAIL_COMMON), code);
                    AtmUiHelper.showLongToast(AtmLoginActivity.this, commonFailMsg);
                }

                // Cleared on every failure, whatever the code.
                AtmUtil.getInstance().saveLastLoginIp(null);

                if (resId > 0) {
                    AtmUiHelper.showLongToast(AtmLoginActivity.this, getString(resId));
                }

            }
        });

    }

    private void setLoginingText() {
        loginBtn.setEnabled(false);
        loginBtn.setTextColor(Color.GRAY);
        loginBtn.setText(R.string.atm_logining);

        // Saved before hiding so restoreLoginText returns pwd to what the mode showed.
        pwdVisible = pwd.getVisibility();
        pwd.setVisibility(View.GONE);
    }

    private boolean isUILogining() {
        // The disabled button is the UI's only marker of a running attempt; TimeoutListener checks
        // it beside the account state.
        return !loginBtn.isEnabled();
    }

    private void restoreLoginText() {
        loginBtn.setEnabled(true);
        loginBtn.setTextColor(Color.WHITE);
        loginBtn.setText(R.string.atm_login);
        pwd.setVisibility(pwdVisible);
    }

    private void setLoginByPwdType() {
        loginType = LOGIN_TYPE.LOGIN_ACCOUNT;

        authCodeImg.setVisibility(View.GONE);
        autoCodeTip.setVisibility(View.GONE);

        tokenTip.setVisibility(View.GONE);
        pwdTip.setVisibility(View.VISIBLE);
        pwd.setVisibility(View.VISIBLE);
        loginCancel.setVisibility(View.VISIBLE);
        pwd.setText("");

        // A new listener replaces the one from the previous mode, and clearing pwd above drops any
        // auth code or password left in the box.
        loginBtn.setOnClickListener(getLoginClickListener(false));
    }

    private void setLoginByTokenType(boolean auto) {
        loginType = LOGIN_TYPE.LOGIN_TOKEN;

        authCodeImg.setVisibility(View.GONE);
        autoCodeTip.setVisibility(View.GONE);

        tokenTip.setVisibility(View.VISIBLE);
        pwdTip.setVisibility(View.GONE);
        pwd.setVisibility(View.GONE);
        loginCancel.setVisibility(View.VISIBLE);

        loginBtn.setOnClickListener(getLoginClickListener(true));

        // auto clicks at once, running the same checks as a user click; TimeoutListener calls with
        // false so the user must retry by hand.
        if (auto) {
            loginBtn.performClick();
        }
    }

    private void setLoginByAuthCodeType() {
        loginType = LOGIN_TYPE.LOGIN_ACCOUNT_AND_AUTH_CODE;

        autoCodeTip.setVisibility(View.VISIBLE);

        authCodeImg.setVisibility(View.VISIBLE);
        AccountContext currentAccount = AtmModel.getAccount();
        if (null != currentAccount) {
            // Fetches a fresh challenge each time the mode is entered; tapping the image fetches
            // again.
            loadAuthCodeImg(currentAccount.getAuthUrl());
        }

        tokenTip.setVisibility(View.GONE);
        pwdTip.setVisibility(View.GONE);
        pwd.setVisibility(View.VISIBLE);
        pwd.setText("");

        loginBtn.setOnClickListener(getAuthLoginClickListener());
        loginCancel.setVisibility(View.VISIBLE);
    }

    private void loadAuthCodeImg(final String url) {
        try {
            // The network fetch runs on a new thread to stay off the activity's thread; the
            // decoded bitmap is handed back through mHandler for the ImageView.
            new Thread() {
                @Override
                public void run() {
                    try {
                        InputStream in = (InputStream) new URL(url).getContent();
                        final Bitmap bitmap;
                        try {
                            // The stream is closed in finally whether or not decoding succeeds.
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                authCodeImg.setImageBitmap(bitmap);
                            }

                        });

                    } catch (Exception e) {
                        // Any fetch or decode error is only printed; the image keeps whatever it
                        // showed before.
                        e.printStackTrace();
                    }

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Single item with id 0, handled in onOptionsItemSelected like the back key.
        menu.add(0, 0, 0, R.string.back);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 0:
            AtmHelper.clearSession(this);
            finish();
            break;
        default:
            break;
        }

        // Returns true for every item, including ids this menu never adds.
        return true;
    }

}
