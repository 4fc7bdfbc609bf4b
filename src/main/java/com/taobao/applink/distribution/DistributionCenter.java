/*
 * Routes the flow's outcomes according to TBOpenContext.openParam.action: "jump" shows a floating
 * back layer, and "auth" redirects to the caller's back URL and replies over the stored messenger.
 * When parameters are missing it falls back to the mobile home page. It reads and writes shared
 * static state in TBOpenContext, including openParam, appPermissionInfo, currentActivity and
 * topActivity. The floating layer's listener later closes the loop by redirecting back and
 * clearing the messenger.
 */
package com.taobao.applink.distribution;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.applink.TBOpenContext;
import com.taobao.applink.action.DealApplinkUTMarkAction;
import com.taobao.applink.action.DealMaMaGlobalEAction;
import com.taobao.applink.api.TBOpenApiType;
import com.taobao.applink.api.TBOpenBaseApi;
import com.taobao.applink.api.TBOpenNavApi;
import com.taobao.applink.api.TBOpenOauthApi;
import com.taobao.applink.trade.TBOpenTradeTrack;
import com.taobao.applink.ui.TBFloatingLayer;
import com.taobao.statistic.TBS;
import com.taobao.taobaocompat.lifecycle.TimestampSynchronizer;
import com.taobao.wopcbundle.R;

import java.math.BigDecimal;

public class DistributionCenter {

    public static void handleCallback() {

        // Missing parameters or permission info still reply success after showing the home page.
        // An action other than jump or auth falls through with no effect.
        if (TBOpenContext.openParam == null || TBOpenContext.openParam.action == null
                || TBOpenContext.appPermissionInfo == null) {
            openHomePage();
            TBOpenContext.replySuccess();
            return;
        }

        if (TextUtils.equals(TBOpenContext.openParam.action, TBOpenApiType.jump.value)) {
            DealApplinkUTMarkAction.getInstance().refreshDeadline();
            DealMaMaGlobalEAction.getInstance().refreshDeadline();

            // A failure while handling the globalE flag is swallowed so that the floating layer is
            // still shown.
            try {
                DealMaMaGlobalEAction.getInstance().handleFlag(TBOpenContext.appPermissionInfo.globalE);
            }catch (Throwable e){
                // ignored
            }

            showFloatingLayer();
            TBOpenContext.closeActivity();
        } else if (TextUtils.equals(TBOpenContext.openParam.action, TBOpenApiType.auth.value)) {
            openRedirectUrl();
            TBOpenContext.replySuccess();
        }
    }

    /**
     * Prefers the server-provided backUrl and falls back to the backUrl passed in by the caller.
     * With neither of them, or with no top activity, nothing is launched.
     */
    public static void openRedirectUrl() {
        String redirectUrl = TBOpenContext.appPermissionInfo == null ? "" : TBOpenContext.appPermissionInfo.backUrl;
        if (TextUtils.isEmpty(redirectUrl) && TBOpenContext.openParam != null) {
            redirectUrl = TBOpenContext.openParam.backUrl;
        }

        if (!TextUtils.isEmpty(redirectUrl)) {
            Uri uri = Uri.parse(redirectUrl);
            Intent intent = new Intent();
            intent.setData(uri);
            // The intent has only data and no action, so the system resolves it by the URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (TBOpenContext.topActivity != null) {
                try {
                    TBOpenContext.topActivity.startActivity(intent);
                    // Cleared only after a successful launch; if startActivity throws, topActivity
                    // stays set.
                    TBOpenContext.topActivity = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the auth action redirects back and replies failure. A jump or unknown action does
     * nothing here.
     */
    public static void handleLoginFailure() {
        if (TBOpenContext.openParam == null || TBOpenContext.openParam.action == null) {
            openHomePage();
            TBOpenContext.closeActivity();
            return;
        }

        if (TextUtils.equals(TBOpenContext.openParam.action, TBOpenApiType.auth.value)) {
            openRedirectUrl();
            TBOpenContext.replyFailure();
            TBOpenContext.closeActivity();
        }
    }

    /**
     * Every branch opens the home page and closes the activity; only auth also sends a failure
     * reply.
     */
    public static void handleCancel() {
        if (TBOpenContext.openParam == null || TBOpenContext.openParam.action == null) {
            openHomePage();
            TBOpenContext.closeActivity();
            return;
        }

        if (TextUtils.equals(TBOpenContext.openParam.action, TBOpenApiType.jump.value)) {

            openHomePage();
            TBOpenContext.closeActivity();

        } else if (TextUtils.equals(TBOpenContext.openParam.action, TBOpenApiType.auth.value)) {
            openHomePage();
            TBOpenContext.replyFailure();
            TBOpenContext.closeActivity();
        } else {
            openHomePage();
            TBOpenContext.closeActivity();
        }

    }

    public static void executeApi() {
        TBOpenBaseApi api = createApi();
        if (api != null) {
            api.execute();
        }
    }

    /**
     * Returns null for any other action, so executeApi then does nothing.
     */
    private static TBOpenBaseApi createApi() {
        TBOpenBaseApi api = null;
        if (TBOpenContext.openParam != null) {
            if (TextUtils.equals(TBOpenContext.openParam.action, TBOpenApiType.jump.value)) {
                api = new TBOpenNavApi();

            } else if (TextUtils.equals(TBOpenContext.openParam.action,
                    TBOpenApiType.auth.value)) {
                api = new TBOpenOauthApi();
            }
        }
        return api;
    }

    /**
     * Does nothing when there is no current activity.
     */
    private static void openHomePage() {
        if (TBOpenContext.currentActivity != null) {
            Nav.a(TBOpenContext.currentActivity).b("http://m.taobao.com/index.htm");
        }
    }

    public static void showFloatingLayer() {
        // The layer is dismissed unless permission info exists with both isPermission and isBack
        // true.
        if (TBOpenContext.appPermissionInfo == null
                || !TBOpenContext.appPermissionInfo.isPermission
                || !TBOpenContext.appPermissionInfo.isBack) {
            TBFloatingLayer.getInstance().dismiss();
            return;
        }

        // Text priority: the server appName, then the caller's appName, then the open_oauth_back
        // string resource.
        String floatText = "";
        if (TBOpenContext.appPermissionInfo != null
                && !TextUtils.isEmpty(TBOpenContext.appPermissionInfo.appName)) {
            floatText = TBOpenContext.appPermissionInfo.appName;
        } else {
            floatText = TBOpenContext.openParam.appName; //从端传进来的appname
        }

        if (TBOpenContext.currentActivity != null && TextUtils.isEmpty(floatText)) {
            floatText = TBOpenContext.currentActivity.getResources().getString(R.string.open_oauth_back);
        }

        // 自定义浮层消失的时间
        long current = TimestampSynchronizer.currentTimeStamp();
        // time is in seconds and defaults to 10 s. For example, time = 5 gives 5000 ms, so the
        // deadline is now + 5000 ms. A zero or negative time keeps 10000 ms.
        long duration = 10 * 1000;
        if (TBOpenContext.appPermissionInfo.time > 0) {
            duration = TBOpenContext.appPermissionInfo.time * 1000;
        }

        BigDecimal deadline = BigDecimal.valueOf(current + duration);
        TBFloatingLayer.getInstance().setDeadline(deadline);

        TBFloatingLayer.getInstance().setText(floatText).setType(TBFloatingLayer.FloatingType.SHOW_ONCE)
                .setListener(new FloatingLayerListeners()).show();
    }

    /**
     * Callbacks for the single-show floating layer.
     */
    static class FloatingLayerListeners implements TBFloatingLayer.FloatingLayerListener {
        @Override
        public void onBack() {
            // Event 1013 records the back tap with the caller's appKey, or null when there are no
            // open parameters.
            TBS.Ext.commitEvent(1013, "applink_back",
                    TBOpenContext.openParam != null ? TBOpenContext.openParam.appKey : null,
                    System.currentTimeMillis());

            // Redirect first, while openParam and appPermissionInfo are still set, then close,
            // dismiss and drop the client messenger.
            DistributionCenter.openRedirectUrl();
            TBOpenContext.closeActivity();
            TBFloatingLayer.getInstance().dismiss();
            TBOpenContext.clearMessenger();
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
            TBS.Ext.commitEvent(1013, "applink_hide",
                    TBOpenContext.openParam != null ? TBOpenContext.openParam.appKey : null,
                    System.currentTimeMillis());
        }

        @Override
        public void onDismiss() {
            // Clears the trade guide state whenever the layer goes away.
            TBOpenTradeTrack.clearGuide();
        }
    }

}
