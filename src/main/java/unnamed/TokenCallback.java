/*
 * Stores a fetched cloud token on the account and then tells the next callback. A single
 * ImRspGetToken whose token string is JSON with "uniqkey", "token" and "expire" leads to the key,
 * expire, token and the current time being written to the account, followed by next.onSuccess with
 * no arguments. Any other reply, a missing field or a failed account write reports code 0xff to
 * next.onFailure.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetToken;
import com.alibaba.mobileim.channel.service.IEgoAccount;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

class TokenCallback implements ResultCallback {
    private static final String TAG = TokenCallback.class.getSimpleName();
    private ResultCallback next;
    private  IEgoAccount account;

    TokenCallback(ResultCallback resultCallback,  IEgoAccount accountInfo) {
        this.next = resultCallback;
        this.account = accountInfo;
    }

    @Override
    public void onSuccess(Object... objects) {
        Exist.b(Exist.a() ? 1 : 0);
        if (objects != null && objects.length == 1) {
            // The cast assumes the single result is an ImRspGetToken; any other type throws
            // ClassCastException, which is not caught here.
            ImRspGetToken token = (ImRspGetToken) objects[0];
            if (token != null) {
                CrashReporter.logDebug(TAG, "ReqGetToken retcode:" + token.getRetcode() + " type:" + (int) token.getType());
            }
            if (token != null) {
                String tokenStr = token.getToken();
                try {
                    if (!TextUtils.isEmpty(tokenStr)) {
                        JSONObject jsonObject = new JSONObject(tokenStr);
                        if (jsonObject != null) {
                            // getString and getLong throw JSONException when a field is missing,
                            // which leads to the 0xff failure below.
                            String key = jsonObject.getString("uniqkey");
                            String tokenValue = jsonObject.getString("token");
                            long expire = jsonObject.getLong("expire");
                            // When account is null nothing is stored, yet next still gets success.
                            if (account != null) {
                                try {
                                    account.setCloudUniqKey(key);
                                    account.setCloudExpire(expire);
                                    account.setCloudToken(tokenValue);
                                    // The fetch time is stored in milliseconds, and
                                    // CloudRequestBase.isTokenExpired adds expire times 1000 to
                                    // it.
                                    account.setCloudTokenTime(System.currentTimeMillis());
                                } catch (RemoteException e) {
                                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                                    onFailure(0xff, "");
                                    return;
                                }
                            }
                            if (next != null) {
                                next.onSuccess();
                            }
                            return;
                        }
                    }
                } catch (JSONException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                }
            }
        }
        // Reached for a wrong result count, a null token, an empty token string or bad JSON.
        onFailure(0xff, "");
    }

    @Override
    public void onFailure(int errcode, String reason) {
        Exist.b(Exist.a() ? 1 : 0);
        if (next != null) {
            next.onFailure(errcode, reason);
        }
    }

    @Override
    public void onCode(int code) {
        // Codes are not forwarded to next.
        Exist.b(Exist.a() ? 1 : 0);
    }
}
