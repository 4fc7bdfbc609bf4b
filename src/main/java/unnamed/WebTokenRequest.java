/*
 * Web-token request on TokenRequest. Its headers always carry wx_web_token: a placeholder is set
 * at construction when the value is empty, and the cached web token for the account replaces it
 * just before posting. The four-argument constructor passes no extra headers. Failures with code
 * 400 or 410 trigger the parent's retryRequest instead of reaching the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.constant.WXType;

import java.util.Map;

public final class WebTokenRequest extends TokenRequest {
    private Map<String, String> headers;
    private Map<String, String> extraHeaders;
    private String token;

    @Override
    public void onCode(int code) {
        super.onCode(code);
    }

    @Override
    public void onSuccess(Object[] results) {
        super.onSuccess(results);
    }

    @Override
    public void run() {
        super.run();
    }

    public WebTokenRequest(AccountContext account, String token, Map<String, String> headers, ResultCallback callback) {
        this(account, token, headers, null, callback);
    }

    public WebTokenRequest(AccountContext account, String token, Map<String, String> headers, Map<String, String> extraHeaders, ResultCallback callback) {
        super(account, WXType.WXAppTokenType.webToken, callback);
        this.headers = headers;
        this.extraHeaders = extraHeaders;
        this.token = token;
        // headers must be a non-null, modifiable map, since it is read and written here and again
        // in fetchBytes.
        if(TextUtils.isEmpty(this.headers.get("wx_web_token"))) {
            this.headers.put("wx_web_token", "wrongWebToken");
        }

    }

    @Override
    protected byte[] fetchBytes() {
        if(this.account != null) {
            this.headers.put("wx_web_token", TokenCache.getInstance().getWebToken(this.account));
        }

        byte[] response = (new PostTask(this.headers, this.extraHeaders, this, this.token)).doRequest();
        // Returns the inherited data field when it is set, otherwise the PostTask response.
        return this.data != null?this.data:response;
    }

    @Override
    protected String getDescription() {
        return this.token;
    }

    @Override
    public void onFailure(int code, String info) {
        // 410 and 400 mean the web token has expired, so the request is retried
        if(code != 410 && code != 400) {
            super.onFailure(code, info);
        } else {
            super.retryRequest();
            CrashReporter.logDebug(TAG, "token expiress, start retry.");
        }

    }
}
