/*
 * Base for token-protected requests: subclasses build and send a request in fetchBytes, and this
 * class, acting as the result callback, parses the JSON reply. A success code passes the raw reply
 * to the caller's callback. A code of 410, or a retCode of 1, triggers one retry. In that retry, a
 * single request per token type asks the channel for a new token, TokenCallback stores it in
 * TokenCache and opens the gate, and fetchBytes runs again. Other codes and unparseable replies go
 * to the caller's onFailure.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetToken;

import org.json.JSONException;
import org.json.JSONObject;

abstract class TokenRequest implements ResultCallback, Runnable {
    protected static final String TAG = TokenRequest.class.getSimpleName();
    protected AccountContext account;
    /**
     * Set by retryRequest from the second fetchBytes call.
     */
    protected byte[] data;
    private RequestGate gate;
    private WXType.WXAppTokenType tokenType;
    /**
     * Limits each request to one retry; a second reply that asks for a retry reports status 255
     * instead.
     */
    private boolean retried;
    private ResultCallback callback;

    protected TokenRequest(AccountContext account, WXType.WXAppTokenType tokenType,
                           ResultCallback callback) {
        super();
        this.account = account;
        this.callback = callback;
        this.tokenType = tokenType;
        // The gate is shared with every other request of the same token type.
        this.gate = RequestGate.forType(tokenType);
    }

    /**
     * Expects exactly one String: {"code":410} retries, {"code":500,"msg":"x"} fails with 500, and
     * {"code":0} or a reply with neither field succeeds with the raw string.
     */
    @Override
    public void onSuccess(Object... objects) {
        if (callback != null && objects != null && objects.length == 1) {
            String result = (String) objects[0];
            CrashReporter.logInfo(TAG, getDescription() + "  result:" + result);
            try {
                JSONObject json = new JSONObject(result);
                if (json != null) {
                    if(json.has("code")) {
                        int retcode = json.getInt("code");
                        if (retcode != 200 && retcode != 0) {
                            if (410 == retcode) {
                                retryRequest();
                                return;
                            }
                            // A missing "msg" throws JSONException, which ends in onFailure(11,
                            // "") below.
                            onFailure(retcode, json.getString("msg"));
                        }else{
                            callback.onSuccess(result);
                        }
                    }else if(json.has("retCode")) {
                        int retcode = json.getInt("retCode");
                        if (retcode != 0 && retcode != 200) {
                            if (1 == retcode) {
                                retryRequest();
                                return;
                            }
                            onFailure(retcode, json.getString("msg"));
                        }else{
                            callback.onSuccess(result);
                        }
                    }else{
                        callback.onSuccess(result);
                    }
                    // Every parsed reply stops here, so only the cases below fall through to the
                    // generic failure.
                    return;
                }
            } catch (JSONException e) {
                CrashReporter.logWarnException(TAG, e);
            }
        }
        // Reached when the callback is null, the argument count is not one, or the reply fails to
        // parse.
        onFailure(11, "");
    }

    @Override
    public void onFailure(int status, String msg) {
        if (callback != null) {
            callback.onFailure(status, msg);
        }
    }

    /**
     * Receives the channel's token reply and stores whichever token kind its JSON holds, then
     * reopens the gate on both success and failure so that waiting requests can proceed.
     */
    class TokenCallback implements ResultCallback {
        private TokenCallback() {
        }

        @Override
        public void onSuccess(Object... objects) {
            if (objects != null && objects.length == 1) {
                ImRspGetToken token = (ImRspGetToken) objects[0];
                if (token != null) {
                    CrashReporter.logDebug(
                            TAG,
                            "ReqGetToken retcode:" + token.getRetcode()
                                    + " token:" + (TextUtils.isEmpty(token.getToken()) ? "empty" : "***")
                                    + " type:"
                                    + token.getType());
                }
                if (token != null) {
                    String tokenStr = token.getToken();
                    if (!TextUtils.isEmpty(tokenStr)) {
                        try {
                            JSONObject json = new JSONObject(tokenStr);
                            if (json != null) {
                                // wx_web_token is checked first, so a reply holding both kinds
                                // stores only the web token.
                                if (json.has("wx_web_token")) {
                                    String wxWebToken = json.getString("wx_web_token");
                                    // optInt gives 0 when "expire" is absent, so the token's
                                    // deadline equals the current server time and getWebToken will
                                    // reject it.
                                    int expire = json.optInt("expire");
                                    TokenCache.getInstance().saveWebToken(account, wxWebToken, expire);

                                } else if (json.has("uniqkey")
                                        && json.has("token")) {
                                    // The uniq pair is saved only for a non-null account;
                                    // saveWebToken ignores a null account by itself.
                                    if (account != null) {
                                        String uniqKey = json.optString("uniqkey");
                                        String uniqToken = json.optString("token");
                                        int expire = json.optInt("expire");
                                        TokenCache.getInstance().saveUniqKey(account, uniqKey, uniqToken, expire);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                        }
                    }
                }
            }
            // The gate is reopened even when the token was empty or failed to parse.
            try {
                gate.notifyWaiters();
            } catch (InterruptedException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }

        @Override
        public void onFailure(int status, String msg) {
            CrashReporter.logDebug(TAG, "ReqGetToken onError:" + status + " " + msg);
            try {
                gate.notifyWaiters();
            } catch (InterruptedException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }

        @Override
        public void onCode(int code) {
        }
    }

    /**
     * Only the caller that closes the gate requests a new token, then waits up to ten seconds for
     * TokenCallback to reopen it; other callers wait inside waitIfNeeded. Either way, retried is
     * set and fetchBytes runs again, even after an interrupt.
     */
    protected void retryRequest() {
        if (retried) {
            onFailure(255, "");
        } else {
            try {
                if (gate.waitIfNeeded()) {
                    CrashReporter.logDebug(TAG, "ReqGetToken retry:"
                            + getDescription());
                    WxChannelManager.getInstance().getToken(account,
                            new TokenCallback(), tokenType, 10, null);
                    // Returns at once if TokenCallback has already fired and reopened the gate.
                    gate.waitForNotify();
                }
            } catch (InterruptedException e) {
                CrashReporter.logWarnException(TAG, e);
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
            retried = true;
            data = fetchBytes();
        }
    }

    @Override
    public void onCode(int code) {
        if (callback != null) {
            callback.onCode(code);
        }
    }

    protected abstract byte[] fetchBytes();

    /**
     * Sends the request once when run as a Runnable; the returned bytes are not kept here.
     */
    @Override
    public void run() {
        fetchBytes();
    }

    protected abstract String getDescription();
}
