/*
 * Shows the authorization page for a calling app and reports the user's choice through the static
 * listener. Each time the page is created or shown again, it requests app info with the appKey and
 * packageName from the shared TBOpenContext.openParam, and a progress layout covers the wait. A
 * valid response fills in the title, hint, icon and a clickable agreement line, and wires both
 * buttons. Cancel and onDestroy report onCancel, authorize reports onSuccess, and a missing param
 * or failed request reports onFailure.
 */
package com.taobao.applink.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.applink.TBOpenContext;
import com.taobao.applink.TBOpenError;
import com.taobao.applink.auth.TBOpenAuthListener;
import com.taobao.applink.data.TBOpenAppAuthInfo;
import com.taobao.applink.network.TBOpenAppInfoBusiness;
import com.taobao.marketing.adapter.mtop.IMarketingMtop.MarketingRequestListener;
import com.taobao.marketing.adapter.mtop.MarketingResponse;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.wopcbundle.R;

/**
 * 第三方授权界面，展示以下内容：
 * 1、第三方APP logo、标题以及其他授权信息
 * 2、授权协议
 */
public class TBOpenAuthFragment extends Fragment implements OnClickListener {
    
    /**
     * 第三方应用logo的默认地址
     */
    private static final String APP_DEFAULT_ICON = "http://img01.cdn.example/uploaded/i1//T1wufGXiNkXXcKi4fo-80-80.png";

    /**
     * Static and shared by every instance of this fragment. Each call site checks it for null, so
     * with no listener set the page's events are dropped silently.
     */
    public static TBOpenAuthListener listener;
    private View                     selfView;
    /**
     * Progress overlay looked up after inflation. While it is null, showAppProgressDialog and
     * closeCheckProgress do nothing.
     */
    private View                     mProgressDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On a new instance this runs before inflation, so mProgressDialog is still null and
        // showAppProgressDialog has no effect for this request.
        startGetAppInfo();
        selfView = inflater.inflate(R.layout.tbopen_authorization_page, container, false);
        mProgressDialog = selfView.findViewById(R.id.tbopen_auth_progressLayout);
        return selfView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destruction reports onCancel whenever a listener is set, whichever button was pressed
        // before.
        if (listener != null) {
            listener.onCancel();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Requests the app info again each time the fragment becomes visible, so the page reflects
        // the openParam current at that moment.
        if (!hidden) {
            startGetAppInfo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Both ids get this listener only in refreshView, so clicks arrive only after a successful
        // load. Any other id is ignored.
        if (id == R.id.tbopen_oauth_cancel) {
            if (listener != null) {
                listener.onCancel();
            }

        } else if (id == R.id.tbopen_oauth_button) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    private void startGetAppInfo() {
        // Without an open param there is no appKey or packageName to send. Failure is reported
        // before the progress layout is shown.
        if (TBOpenContext.openParam == null) {
            if (listener != null) {
                listener.onFailure(TBOpenError.getAuthInfoFailedError.code, TBOpenError.getAuthInfoFailedError.message);
            }
            return;
        }

        showAppProgressDialog();

        TBOpenAppInfoBusiness business = new TBOpenAppInfoBusiness();
        business.requestAppInfo(TBOpenContext.openParam.appKey, TBOpenContext.openParam.packageName,
                new MarketingRequestListener() {

                    @Override
                    public void onSuccess(int requestId, MarketingResponse response) {
                        closeCheckProgress();
                        // A null response, null data, or any retCode other than "SUCCESS" counts
                        // as a failure, even though the transport reported success.
                        if (response == null || response.data == null
                                || !response.retCode.equals("SUCCESS")) {
                            if (listener != null) {
                                listener.onFailure(TBOpenError.getAuthInfoFailedError.code,
                                        TBOpenError.getAuthInfoFailedError.message);
                            }
                            return;
                        }
                        // Parsing is done only after the checks above pass, so it always receives
                        // a response with data and a success code.
                        TBOpenAppAuthInfo tbOpenAppAuthInfo = TBOpenAppInfoBusiness.parseAppAuthInfo(response);

                        refreshView(tbOpenAppAuthInfo);
                    }

                    @Override
                    public void onError(int requestId, MarketingResponse response) {
                        // The server's message is shown as a long toast only for these two system
                        // codes, and only when an activity is current and the message is
                        // non-empty. Every error then hides the progress layout and reports
                        // failure.
                        if (response != null && ("FAIL_SYS_TRAFFIC_LIMIT".equals(response.retCode)
                                || "FAIL_SYS_USER_VALIDATE".equals(response.retCode))) {
                            if (TBOpenContext.currentActivity != null
                                    && !TextUtils.isEmpty(response.retMsg)) {
                                Toast.makeText(TBOpenContext.currentActivity, response.retMsg,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                        closeCheckProgress();
                        if (listener != null) {
                            listener.onFailure(TBOpenError.getAuthInfoFailedError.code,
                                    TBOpenError.getAuthInfoFailedError.message);
                        }
                    }

                });

    }

    private void refreshView(TBOpenAppAuthInfo info) {
        // The buttons become clickable only here, so the user cannot confirm before the app info
        // has loaded.
        selfView.findViewById(R.id.tbopen_oauth_cancel).setOnClickListener(this);
        selfView.findViewById(R.id.tbopen_oauth_button).setOnClickListener(this);
        TextView oauthView = (TextView) selfView.findViewById(R.id.tbopen_oauth_third_app_title);
        oauthView.setText(info.title);
        TextView authInfoView = (TextView) selfView.findViewById(R.id.tbopen_auth_info);
        // An empty authHint leaves the layout's own text in place.
        if (!TextUtils.isEmpty(info.authHint)) {
            authInfoView.setText(info.authHint);
        }
        TUrlImageView appIconView = (TUrlImageView) selfView
                .findViewById(R.id.tbopen_oauth_third_app_icon);
        // An empty logo falls back to the default icon. Otherwise it is appended to the same
        // CDN path as the default.
        appIconView.setImageUrl(TextUtils.isEmpty(info.logo) ? APP_DEFAULT_ICON : "http://img01.cdn.example/uploaded/i1//" + info.logo);

        // The span runs from length-5 to length-1. The text has 15 characters, with a trailing
        // space, so the span covers indexes 10 to 13: the last four characters, without the space.
        TextView agreementView = (TextView) selfView.findViewById(R.id.link);
        SpannableString spanText = new SpannableString("授权后表示你已经同意授权协议 ");
        spanText.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View v) {
                // Asks the hosting activity to switch to fragment 3. The tap does nothing when no
                // activity is registered, and any exception is swallowed so the tap cannot crash
                // the page.
                if (TBOpenContext.tbOpenActivity != null) {
                    try {
                        TBOpenContext.tbOpenActivity.changeFragment(3);
                    } catch (Exception e) {
                    }
                }
            }
        }, spanText.length() - 5, spanText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(spanText);
        agreementView.setHighlightColor(Color.TRANSPARENT); //设置点击后的高亮颜色为透明
        // ClickableSpan receives taps only with a LinkMovementMethod set on the TextView.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void showAppProgressDialog() {
        // Null until onCreateView has inflated the layout.
        if (mProgressDialog != null) {
            mProgressDialog.setVisibility(View.VISIBLE);
        }
    }

    private void closeCheckProgress() {
        // Also runs in the request callbacks, so this guard covers a layout that was never found.
        if (mProgressDialog != null) {
            mProgressDialog.setVisibility(View.GONE);
        }
    }
}
