/*
 * Bridge methods callable from page JavaScript. They report device, network and config data, relay
 * page messages into the app's bundle messaging, watch network changes and open the SMS composer.
 * sendSMS and onActivityResult work as a pair. sendSMS stores the callback under
 * REQUEST_CODE_SENDSMS, together with a query selection and its arguments. When the composer
 * returns, onSendSMSActivityResult runs that query against the SMS provider to judge whether a
 * message went out. The network listener writes netType, which getClientInfo reads, and
 * postMessage throttles its sends through LAST_SEND_TIME.
 */
package com.taobao.browser.jsbridge;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.BaseColumns;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.browser.BrowserActivity;
import com.taobao.browser.BrowserFacade;
import com.taobao.browser.BrowserHybridWebView;
import com.taobao.browser.listener.NetworkStatusListener;
import com.taobao.cun.bundle.foundation.media.utils.SimpleMethodUtils;
import com.taobao.browser.utils.WvApiPluginUtil;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.publics.windvane.JavascriptInterface;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.util.DeviceInfo;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.Locale;

public class CunBasePlugin extends CunAbstractPlugin {

    /**
     * Request code passed to startActivityForResult and also the key of the pending callback in
     * mWvCallBackMap, so onActivityResult can match the composer's result back to the page.
     */
    private static final int REQUEST_CODE_SENDSMS = 2001;

    /** 获取短信权限 */
    private static final String READ_SMS_PERMISSION = "android.permission.READ_SMS";

    /**
     * Query arguments for the sent-SMS check: one per receiver, then the send-start timestamp in
     * the last slot. Built in sendSMS and set to null once the result is handled, the start fails
     * or the plugin is destroyed.
     */
    private String[] mSendSMSSelectionArgsArray;
    /**
     * WHERE clause paired with mSendSMSSelectionArgsArray; its placeholders line up one to one
     * with that array's entries.
     */
    private StringBuilder mSendSMSSelectionBuilder;

    /**
     * Pending callbacks keyed by request code, at most one per code, so a second sendSMS before
     * the first result replaces the earlier callback.
     */
    private final SparseArray<WVCallBackContext> mWvCallBackMap = new SparseArray<WVCallBackContext>();

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only results whose code has a stored callback are handled; all others are ignored.
        final WVCallBackContext callback = mWvCallBackMap.get(requestCode);
        if (null != callback) {

            switch (requestCode) {
                case REQUEST_CODE_SENDSMS:
                    onSendSMSActivityResult(resultCode, intent, callback);
                    break;
                default:
                    break;
            }

            // Removed after dispatch so the callback answers at most once; a stored code with no
            // case in the switch is also removed, without a reply.
            mWvCallBackMap.remove(requestCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A result arriving after destroy then finds no callback and is ignored.
        mWvCallBackMap.clear();
        mSendSMSSelectionBuilder = null;
        mSendSMSSelectionArgsArray = null;
    }

    @JavascriptInterface
    public void getIpAddress(final JSONObject params, final WVCallBackContext callback) {
        // Replies with {"ip": address} only when the address has a non-whitespace character; a
        // null or blank address gives a bare error.
        String ipAddress = NetworkManager.getLocalIp();
        if (StringUtil.containsNonWhitespace(ipAddress)) {
            JSONObject response = new JSONObject();
            response.put("ip", ipAddress);
            callback.success(response.toJSONString());
        } else {
            callback.error();
        }

    }

    /**
     * 获取配置中心的配置
     */
    @JavascriptInterface
    public void getOrangeConfig(final JSONObject params, final WVCallBackContext callback) {
        if (null != params) {
            String key = params.getString("key");
            String group = params.getString("group");
            // key is required, while group only picks the lookup: getConfigInGroup when present,
            // otherwise getConfig, both with a null default, so a missing entry still succeeds
            // with value null.
            if (key != null) {
                ConfigCenterService configCenterService = BundlePlatform
                        .getService(ConfigCenterService.class);
                String config = null;
                if (group != null) {
                    config = configCenterService.getConfigInGroup(group, key, null);
                } else {
                    config = configCenterService.getConfig(key, null);
                }
                JSONObject response = new JSONObject();
                response.put("value", config);

                WvApiPluginUtil.callbackSuccess(response, callback);
            } else {
                WvApiPluginUtil.callbackFail(callback);
            }
        } else {
            WvApiPluginUtil.callbackFail(callback);
        }
    }

    /**
     * 获取当前是否为WiFi网络
     * 
     * @param params 无参数
     */
    @JavascriptInterface
    public void getNetworkInfo(final JSONObject params, final WVCallBackContext callback) {
        JSONObject object = new JSONObject();
        // networkType 0 is treated as Wi-Fi, the same code the status listener maps to "WIFI".
        object.put("isWifi", NetworkManager.networkType == 0);

        WvApiPluginUtil.callbackSuccess(object, callback);
    }

    /**
     * Added and removed through networkListener. Each change updates netType for getClientInfo and
     * calls the page's _netWorkStatusChange if it is defined. -1 maps to status 0 and "NONE", 0 to
     * 2 and "WIFI", any other value to 1 and "GPRS"; newStatus 3 sends _netWorkStatusChange(1).
     */
    private NetworkStatusListener networkStatusListener = new NetworkStatusListener() {
        @Override
        public void onNetStateListener(int newStatus) {
            int netWorkStatus = 0;

            if (newStatus == -1) {
                netWorkStatus = 0;
                netType = "NONE";
            } else if (newStatus == 0) {
                netWorkStatus = 2;
                netType = "WIFI";
            } else {
                netWorkStatus = 1;
                netType = "GPRS";
            }

            // The script call is skipped when no web view is attached, but netType is still
            // updated.
            if (mWebView != null) {
                mWebView.loadUrl("javascript:if(typeof(_netWorkStatusChange)!='undefined'){_netWorkStatusChange(" + netWorkStatus
                                + ");}");
            }

        }
    };

    /**
     * Time in milliseconds of the last message postMessage actually sent; 0 lets the first one
     * through.
     */
    private long LAST_SEND_TIME = 0;

    @JavascriptInterface
    public void postMessage(final JSONObject params, final WVCallBackContext callback) {

        // The whole params object, serialized to JSON, is what buildMessage parses; null params
        // become an empty string.
        String uri = (params != null ? params.toJSONString() : "");
        final Message message = BrowserFacade.buildMessage(uri);

        if (null != message) {
            // Posted to the current thread's looper and throttled: the send happens only if more
            // than 500 ms have passed since the last one, so a second post 200 ms after the first
            // is dropped. The page is told success before this runs, dropped or not.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() > LAST_SEND_TIME + 500) {
                        BundlePlatform.sendMessage(message);
                        LAST_SEND_TIME = System.currentTimeMillis();
                    }
                }
            });

            WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
        } else {
            WvApiPluginUtil.callbackFail(callback);
        }

    }

    @JavascriptInterface
    public void networkListener(final JSONObject params, final WVCallBackContext callback) {
        // The hosting activity's handler does the registering, so any other host gets a failure.
        if (!(mContext instanceof BrowserActivity)) {
            WvApiPluginUtil.callbackFail(callback);
        } else {
            Handler handler = ((BrowserActivity) mContext).getHandler();
            String oper = params.getString("oper");

            // Messages 1127 and 1128 carry the listener to add or remove; any other oper sends
            // nothing yet still reports success.
            if (StringUtil.equalsSafe("add", oper)) {
                handler.obtainMessage(1127,
                                networkStatusListener).sendToTarget();
            } else if (StringUtil.equalsSafe("remove", oper)) {
                handler.obtainMessage(1128,
                                networkStatusListener).sendToTarget();
            }

            WvApiPluginUtil.callbackSuccess(new JSONObject(), callback);
        }
    }

    /**
     * Last network type seen by networkStatusListener; stays empty until the first change after
     * the listener is added.
     */
    private String netType = "";

    @JavascriptInterface
    public void getClientInfo(final JSONObject params, final WVCallBackContext callback) {
        JSONObject clientInfo = new JSONObject();

        clientInfo.put("appName", "");
        clientInfo.put("appID", CunAppContext.getTtid());
        // Language and country joined by a hyphen, for example "zh-CN"; a locale without a country
        // gives "zh-".
        clientInfo.put("lang", Locale.getDefault().getLanguage() + "-"
                        + Locale.getDefault().getCountry());
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        clientInfo.put("netType", netType);
        // Device and version fields are added only when DeviceInfo is available. The OS version
        // goes under both osVersion and platformVersion, and resolution is width x height, such as
        // "720x1280".
        if(deviceInfo != null) {
            clientInfo.put("deviceId", deviceInfo.getImei());
            clientInfo.put("appVersion", CunAppContext.getVersionName());
            clientInfo.put("clientVersion", CunAppContext.getVersionCode());
            clientInfo.put("osVersion", deviceInfo.getOsVersion());
            clientInfo.put("platformVersion", deviceInfo.getOsVersion());
            clientInfo.put("platform", deviceInfo.getPlatform());
            clientInfo.put("app_channelId", CunAppContext.getChannel());
            clientInfo.put("mobBrand", deviceInfo.getBrand());
            clientInfo.put("mobType", deviceInfo.getModel());
            clientInfo.put("resolution", deviceInfo.getWidth() + "x" + deviceInfo.getHeight());
        }

        WvApiPluginUtil.callbackSuccess(clientInfo, callback);
    }

    /**
     * Opens the system SMS composer addressed to the receivers, with smsText prefilled, and
     * prepares the query that onSendSMSActivityResult later runs. Needs a BrowserActivity host and
     * a receiver array; without the array it errors at once.
     */
    @JavascriptInterface
    public void sendSMS(JSONObject params, WVCallBackContext callback) {
        if (!(mContext instanceof BrowserActivity)) {
            WvApiPluginUtil.callbackFail(callback);
        } else {

            String smsBody = params.getString("smsText");
            JSONArray receivers = params.getJSONArray("receiver");
            if (null == receivers) {
                callback.error(WvApiPluginUtil.buildFailResult());
                return;
            } else {

                StringBuilder receiverBuilder = new StringBuilder();
                mSendSMSSelectionBuilder = new StringBuilder("(");
                mSendSMSSelectionArgsArray = new String[receivers.size() + 1];

                int size = receivers.size();
                // Each receiver adds one address clause and one argument, and joins the smsto list
                // with a ';' separator.
                for (int index = 0; index < size; index++) {
                    receiverBuilder.append(receivers.getString(index)).append(';');

                    mSendSMSSelectionBuilder.append("address LIKE ? OR ");
                    mSendSMSSelectionArgsArray[index] = receivers.getString(index);
                }

                // Drops the trailing ';', so receivers ["100","200"] give the URI smsto:100;200.
                if (receiverBuilder.length() > 0) {
                    receiverBuilder.deleteCharAt(receiverBuilder.length() - 1);
                }

                // Length 1 means no receivers: the lone "(" is removed and the clause is just
                // "date > ?". Otherwise the final " OR " is cut and the group closed. For
                // ["100","200"] the clause is "(address LIKE ? OR address LIKE ?) AND date > ?"
                // with args ["100","200",now].
                if (mSendSMSSelectionArgsArray.length == 1) {
                    mSendSMSSelectionBuilder
                                    .deleteCharAt(mSendSMSSelectionBuilder.length() - 1);
                    mSendSMSSelectionBuilder.append("date > ?");
                } else {
                    mSendSMSSelectionBuilder.delete(
                                    mSendSMSSelectionBuilder.length() - 4,
                                    mSendSMSSelectionBuilder.length());
                    mSendSMSSelectionBuilder.append(") AND date > ?");
                }

                // The last argument is the time the composer was opened, so only messages dated
                // after this call match.
                mSendSMSSelectionArgsArray[mSendSMSSelectionArgsArray.length - 1] = String
                                .valueOf(System.currentTimeMillis());

                // Stored before the start so the result can find it; undone in the catch if the
                // start throws.
                mWvCallBackMap.put(REQUEST_CODE_SENDSMS, callback);
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
                                + receiverBuilder.toString()));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.putExtra("sms_body", smsBody);

                try {
                    ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_SENDSMS);
                } catch (Exception e) {
                    // If no app takes the intent or the start fails, all pending state is reset
                    // and the page gets an error.
                    Logger.logException(e);
                    mWvCallBackMap.remove(REQUEST_CODE_SENDSMS);
                    mSendSMSSelectionBuilder = null;
                    mSendSMSSelectionArgsArray = null;
                    callback.error(WvApiPluginUtil.buildFailResult());
                }
            }
        }
    }

    /**
     * resultCode is not consulted; whether the message went out is judged from the SMS provider
     * alone.
     */
    private void onSendSMSActivityResult(final int resultCode, final Intent intent,
                    final WVCallBackContext callback) {

        // 判断是否发送成功
        if (null != mSendSMSSelectionBuilder && null != mSendSMSSelectionArgsArray) {

            ContentResolver contentResolver = mContext.getContentResolver();

            // 1. 检索手机信息列表
            Uri[] smsUriArray = new Uri[] { Uri.parse("content://sms/queued"),
                            Uri.parse("content://sms/outbox"), Uri.parse("content://sms/failed"),
                            Uri.parse("content://sms/sent") };

            boolean hasSent = false;

            // 2. 遍历已发送的短信
            for (Uri uri : smsUriArray) {
                if (retrievalSMSPhone(contentResolver, uri, mSendSMSSelectionBuilder.toString(),
                                mSendSMSSelectionArgsArray)) {
                    hasSent = true;
                    break;
                }
            }

            JSONObject response = new JSONObject();
            response.put("hasSent", hasSent);

            // Success code 1 with {hasSent}; when the query state is gone, error 10000 is returned
            // instead.
            callback.success(WvApiPluginUtil.buildResult(1, "", response));
        } else {
            callback.error(WvApiPluginUtil.buildResult(10000, "未知异常", null));
        }

        // State is cleared either way so a later result cannot reuse it.
        mSendSMSSelectionBuilder = null;
        mSendSMSSelectionArgsArray = null;
    }

    /**
     * Returns true when the query finds at least one row. Without the READ_SMS grant it returns
     * true before querying, so the caller stops at the first box. Query errors are logged and give
     * false, and the cursor is closed on every path.
     */
    private boolean retrievalSMSPhone(final ContentResolver contentResolver, final Uri uri,
                    final String selection, final String[] selectionArgs) {

        Cursor cursor = null;

        // 没有读短信权限时视为已发送
        if (CunAppContext.getApplication().checkCallingOrSelfPermission(READ_SMS_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        try {
            cursor = contentResolver.query(uri, new String[] { BaseColumns._ID }, selection,
                            selectionArgs, null);

            return null != cursor ? cursor.moveToNext() : false;
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            SimpleMethodUtils.closeQuietly(cursor);
        }

        return false;
    }

    @JavascriptInterface
    public void setDisappearIntercept(final JSONObject params, final WVCallBackContext callback) {
        // The intercept flag applies only to BrowserHybridWebView; a missing flag reads as false,
        // and success is reported either way.
        if (mWebView instanceof BrowserHybridWebView) {
            ((BrowserHybridWebView) mWebView).setBackIntercept(params
                            .getBooleanValue("disappearIntercept"));

        }

        callback.success(WvApiPluginUtil.buildSuccessResult());
    }

    /**
     * Null or blank input gives 0; any other text is handed to StringUtil.toIntOrZero.
     */
    public int parseInt(String src) {
        return ((null == src) || (src.trim().length() == 0)) ? 0 : StringUtil.toIntOrZero(src);
    }
}
