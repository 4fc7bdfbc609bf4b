/*
 * Sign-token request built on TokenRequest; the callback and run overrides only delegate to the
 * parent. fetchBytes signs the headers with the account when there is one and posts them with the
 * token through a PostTask. It returns the inherited data field when set, otherwise the PostTask
 * response.
 */
package unnamed;

import com.alibaba.mobileim.channel.constant.WXType;

import java.util.Map;

public class SignTokenRequest extends TokenRequest {
    private Map<String, String> headers;
    private String token;

    @Override
    public void onCode(int code) {
        super.onCode(code);
    }

    @Override
    public void onFailure(int code, String info) {
        super.onFailure(code, info);
    }

    @Override
    public void onSuccess(Object[] results) {
        super.onSuccess(results);
    }

    @Override
    public void run() {
        super.run();
    }

    public SignTokenRequest(AccountContext account, String token, Map<String, String> headers, ResultCallback callback) {
        super(account, WXType.WXAppTokenType.signToken, callback);
        this.headers = headers;
        this.token = token;
    }

    @Override
    protected byte[] fetchBytes() {
        if(this.account != null) {
            // signParams returns the map that replaces headers, so later fetches reuse the signed
            // map.
            this.headers = MsgUtils.signParams(this.account, this.headers);
        }

        byte[] response = (new PostTask(this.headers, null, this, this.token)).doRequest();
        return this.data != null?this.data:response;
    }

    @Override
    protected String getDescription() {
        return this.token;
    }
}
