/*
 * Holds, in static fields, the state of a single app-link session and the steps that start and end
 * it. handleIntent records the TBOpenActivity, and handleUri parses the URI query into params,
 * reports page properties to UT analytics and registers the lifecycle listeners once. A session
 * ends through sendLoginResult, which replies on replyMessenger with message 11802 carrying the
 * login outcome and finishes the activity, or through closeOpenActivity, which finishes it without
 * replying. replyFailure sends a false result without ending anything. Only handleIntent and
 * handleUri are synchronized; the other methods read and write the shared fields without locking.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.applink.TBOpenActivity;
import com.taobao.login4android.api.Login;
import com.taobao.statistic.TBS;
import com.taobao.tao.Globals;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppLinkState {
    /**
     * Read by AppLinkTracker.updateExpireTime, which only acts when this is present, enabled and
     * logged in.
     */
    public static AuthInfo switchConfig;

    /**
     * A non-null value makes sendLoginResult report success, with payload sent as "mixedNick";
     * null makes it report "false".
     */
    public static MarketingData userInfo;

    /**
     * Messenger that receives the reply. sendLoginResult and closeOpenActivity set it to null,
     * while replyFailure leaves it in place.
     */
    public static Messenger replyMessenger;

    public static AppLinkParams params;

    /**
     * Set by handleIntent; while it is non-null, sendLoginResult has a session to answer.
     */
    public static TBOpenActivity openActivity;

    public static Activity activity;

    public static Activity foregroundActivity;

    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Does nothing unless openActivity is set. Failures in send are printed, and the messenger is
     * still cleared. Only a failure while building the reply shows the toast. Either way the
     * activity is then finished and all session references are cleared.
     */
    public static void sendLoginResult() {
        if (openActivity != null) {
            try {
                Message replyMsg = Message.obtain(null, 11802);
                Bundle replyBundle = new Bundle();
                if (userInfo != null) {
                    replyBundle.putString("result", "true");
                    replyBundle.putString("mixedNick", userInfo.payload);
                    // The avatar URL is built from the current user id and requests a 160 by 160
                    // image.
                    replyBundle.putString("icon", "http://cdn.example/avatar/getAvatar.do?userId=" + Login.getUserId() + "&width=160&height=160&type=sns");
                } else {
                    replyBundle.putString("result", "false");
                }
                replyMsg.setData(replyBundle);
                try {
                    if (replyMessenger != null) {
                        replyMessenger.send(replyMsg);
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
                replyMessenger = null;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(Globals.getApplication().getApplicationContext(), "返回失败", Toast.LENGTH_LONG).show();
            }

            openActivity.finish();
            openActivity = null;
            activity = null;
            // Repeats the clear from the try block so the messenger is also dropped when an
            // exception skipped that line.
            clearMessenger();
        }
    }

    /**
     * Clears activity and the messenger even when no open activity exists, so repeated calls, such
     * as one per resume from ActivityTracker, are harmless. No reply is sent to the messenger.
     */
    public static void closeOpenActivity() {
        if (openActivity != null) {
            openActivity.finish();
            openActivity = null;
        }
        activity = null;
        clearMessenger();
    }

    public static void clearMessenger() {
        replyMessenger = null;
    }

    /**
     * Uses the same message code as sendLoginResult, so the receiver tells outcomes apart only by
     * the "result" string.
     */
    public static void replyFailure() {
        try {
            if (replyMessenger != null) {
                Message msg = Message.obtain(null, 11802);
                Bundle bundle = new Bundle();
                bundle.putString("result", "false");
                msg.setData(bundle);
                replyMessenger.send(msg);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns null only for a null URI. Otherwise each field is read in its own try block, so a
     * failing lookup, for example on an opaque URI where getQueryParameter throws, leaves just
     * that field null. Query keys are case sensitive: "v", "backURL" and "TTID".
     */
    private static AppLinkParams parseParams(Uri data) {
        if (data == null) {
            return null;
        }

        AppLinkParams params = new AppLinkParams();

        try {
            params.appkey = data.getQueryParameter("appkey");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.packageName = data.getQueryParameter("packageName");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.appName = data.getQueryParameter("appName");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.version = data.getQueryParameter("v");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.action = data.getQueryParameter("action");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.module = data.getQueryParameter("module");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.h5Url = data.getQueryParameter("h5Url");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.backUrl = data.getQueryParameter("backURL");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.source = data.getQueryParameter("source");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.ttid = data.getQueryParameter("TTID");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.utdid = data.getQueryParameter("utdid");
        } catch (Throwable t) {
            // ignore
        }

        try {
            params.tag = data.getQueryParameter("tag");
        } catch (Throwable t) {
            // ignore
        }

        try {
            // "params" carries JSON object text that is converted to a map; if it is empty or
            // fails to parse, extraParams keeps its default.
            String extra = data.getQueryParameter("params");
            if (!TextUtils.isEmpty(extra)) {
                params.extraParams = JsonValues.toMap(JSONObject.parseObject(extra));
            }
        } catch (Throwable t) {
            // ignore
        }

        return params;
    }

    /**
     * Reads the static params rather than parsing the argument; data supplies only jumpUrl. With
     * no params, the event is still committed with empty properties, rendered as "{}".
     */
    public static void trackGatewayEvent(Uri data) {
        try {
            Properties p = new Properties();
            // Properties is a Hashtable and rejects null values, which is why each field is
            // null-checked before put.
            if (params != null) {
                if (params.appkey != null) {
                    p.put("appkey", params.appkey);
                }
                if (params.action != null) {
                    p.put("action", params.action);
                }
                if (params.module != null) {
                    p.put("module", params.module);
                }
                if (params.h5Url != null) {
                    p.put("h5Url", params.h5Url);
                }
                if (data != null) {
                    try {
                        p.put("jumpUrl", data.toString());
                    } catch (Throwable t) {
                        // ignore
                    }
                }
            }
            TBS.Ext.commitEvent(1013, "applink_gateway", "", "", new String[]{p.toString()});
        } catch (Throwable t) {
            // ignore
        }
    }

    synchronized public static void handleIntent(TBOpenActivity activity, Intent intent) {
        // Stored even when the intent carries no data; in that case params and activity from any
        // earlier call are left unchanged.
        AppLinkState.openActivity = activity;

        if (intent != null && intent.getData() != null) {
            handleUri(activity, intent.getData());
        }
    }

    synchronized public static void handleUri(Activity activity, Uri data) {
        AppLinkState.activity = activity;
        // Replaced on every call and becomes null when data is null, which skips the analytics
        // block.
        AppLinkState.params = parseParams(data);

        if (AppLinkState.params != null) {
            // HashMap accepts null values, so a missing appkey, action or module is passed as null
            // here, unlike in trackGatewayEvent. A non-null params guarantees data is non-null for
            // jumpUrl.
            Map<String, String> pageProperties = new HashMap<String, String>();
            pageProperties.put("appkey", params.appkey);
            pageProperties.put("action", params.action);
            pageProperties.put("module", params.module);
            if (!TextUtils.isEmpty(params.h5Url)) {
                pageProperties.put("h5Url", params.h5Url);
            }
            pageProperties.put("jumpUrl", data.toString());
            UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, pageProperties);
        }

        // Both registrations are guarded by null checks, so repeated links do not stack duplicate
        // listeners on the application.
        AppLinkTracker.getInstance().registerCallbacks();
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityTracker();
            Application a = Globals.getApplication();
            a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Reverses both registrations. The ActivityTracker part is skipped when it is already
     * unregistered, and the tracker method does the same check on its side.
     */
    public static void unregisterCallbacks() {
        if (lifecycleCallbacks != null) {
            Application a = Globals.getApplication();
            a.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }

        AppLinkTracker.getInstance().unregisterCallbacks();
    }
}
