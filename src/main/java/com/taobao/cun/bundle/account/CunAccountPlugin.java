/*
 * WindVane JS bridge plugin that serves two actions to web pages: getAccountInfo returns the
 * profile as JSON with station details, and checkLogin reports a login status of success, fail or
 * cancel. execute parses the params, falling back to an empty object, and dispatches by action
 * name. checkLogin binds the page callback to this plugin's single receiver and registers it
 * before checking the session. With a valid session it unregisters and replies at once; otherwise
 * it starts a login, and the receiver replies and unregisters when CommonAcountMessage reports the
 * outcome.
 */
package com.taobao.cun.bundle.account;

import android.os.SystemClock;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.foundation.media.jsbridge.WvApiPluginUtil;
import com.taobao.cun.bundle.account.cunmin.AccountProfile;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.account.CommonAcountMessage;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.util.Logger;

import org.json.JSONException;

public class CunAccountPlugin extends WVApiPlugin {

    /**
     * One receiver per plugin. Each checkLogin rebinds it, so a second pending check replaces the
     * first callback.
     */
    private AccountMessageReceiver messageReceiver = new AccountMessageReceiver();

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        JSONObject jsonparams = null;
        try {
            // Malformed params are logged and replaced with an empty object, so both handlers
            // always receive a non-null JSONObject.
            jsonparams = JSONObject.parseObject(params);
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (jsonparams == null) {
            jsonparams = new JSONObject();
        }
        if ("getAccountInfo".equals(action)) {
            getAccountInfo(jsonparams, callback);
            return true;
        } else if ("checkLogin".equals(action)) {
            checkLogin(jsonparams, callback);
            return true;
        }

        // Returns false for unknown actions.
        return false;
    }


    public void getAccountInfo(JSONObject params, final WVCallBackContext callback) {
        // Uses the AccountService that AccountActivator registers; a null profile produces an
        // error reply.
        AccountService service = BundlePlatform.getService(AccountService.class);
        AccountProfile profile = service.getUserProfile();
        if (profile == null) {
            WvApiPluginUtil.sendError(callback);
        } else {
            try {
                // fastjson converts the profile bean to a JSONObject. If the result is any other
                // type, the cast throws and the catch below sends an error.
                JSONObject json = (JSONObject) JSON.toJSON(profile);
                // getStation is called separately for the check and for each field; both fields
                // come from the station that user type selects.
                if (service.getStation() != null) {
                    json.put("address", service.getStation());
                    json.put("stationId", service.getStation().id);
                }
                WvApiPluginUtil.sendSuccess(json, callback);
            } catch (Exception e) {
                Logger.logException(e);
                WvApiPluginUtil.sendError(callback);
            }
        }
    }

    public void checkLogin(JSONObject params, final WVCallBackContext callback) {
        // Uptime in milliseconds, narrowed to int, is stored with the callback as the request id.
        int requestId = (int) SystemClock.uptimeMillis();
        messageReceiver.bindCallback(requestId, callback);
        BundlePlatform.registerReceiver(CommonAcountMessage.class, messageReceiver);
        int option = params.getIntValue("loginOption");
        boolean autoShowDialog = false;
        // loginOption 1 sets autoShowDialog, so login receives false. Any other value, including a
        // missing key read as 0, passes true.
        if (option == 1) {
            autoShowDialog = true;
        }
        CommonAccountService accountService = BundlePlatform.getService(CommonAccountService.class);
        // The receiver was registered before this check, so the valid-session path has to
        // unregister it before replying.
        if (accountService.isSessionValid()) {
            BundlePlatform.unregisterReceiver(CommonAcountMessage.class, messageReceiver);
            WVResult result = new WVResult();
            org.json.JSONObject data = new org.json.JSONObject();
            try {
                data.put("loginStatus", "success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result.addData("result", data);
            callback.success(result);
        } else {
            accountService.login(null, !autoShowDialog);
        }
    }

    static class AccountMessageReceiver implements MessageReceiver {

        WVCallBackContext callbackContext;
        int requestId;

        private AccountMessageReceiver() {
        }

        @Override
        public void onMessage(Message msg) {
            handleLoginMessage((CommonAcountMessage) msg);
        }


        /**
         * Types 0, 1 and 2 map to fail, success and cancel. Any other type returns before the
         * unregister below, so the receiver keeps waiting for an outcome.
         */
        public void handleLoginMessage(final CommonAcountMessage message) {
            final WVCallBackContext callback = callbackContext;
            if (callbackContext != null) {
                String status = null;
                switch (message.getType()) {
                    case 0:
                        status = "fail";
                        break;
                    case 1:
                        status = "success";
                        break;
                    case 2:
                        status = "cancel";
                        break;
                    default:
                        return;
                }
                WVResult model = new WVResult();
                org.json.JSONObject dataJson = new org.json.JSONObject();
                try {
                    dataJson.put("loginStatus", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                model.addData("result", dataJson);
                callback.success(model);
            }
            // Reached after a reply, or when no callback is bound; in both cases the wait for this
            // login ends.
            BundlePlatform.unregisterReceiver(CommonAcountMessage.class, this);
        }


        /**
         * checkLogin calls this before registering, so the callback is in place before any message
         * can arrive.
         */
        void bindCallback(int requestId, WVCallBackContext context) {
            this.callbackContext = context;
            this.requestId = requestId;
        }
    }
}
