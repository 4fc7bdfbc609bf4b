/*
 * Sends a password check to the cloud service and, on success, stores the returned token as the
 * account's cloud Q token. doRequest signs the parameters and sends them over TCP, a blocking HTTP
 * post or an async HTTP post. The HTTP replies are handled in handleResponse, either directly or
 * through onSuccess. A token leads to listener.onSuccess, and a server error code leads to
 * listener.onFailure with 4 or 5. The request's own onFailure gets 11 for an unusable async reply
 * and 254 for an unreadable one.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.taobao.statistic.TBS;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class PasswordAuthRequest extends CloudRequestBase {

    private String password;

    public PasswordAuthRequest(AccountContext account, int protocol, ResultCallback callback, String password) {
        super(account, protocol, callback);
        this.password = password;
    }

    @Override
    public void onSuccess(Object... obj) {
        Exist.b(Exist.a() ? 1 : 0);
        // The async post must deliver exactly one non-null String, which is turned back into bytes
        // for decryption; anything else fails with 11.
        if (obj != null && obj.length == 1) {
            String data = (String) obj[0];
            if (data != null) {
                byte[] bData = data.getBytes();
                handleResponse(bData);
                return;
            }
        }
        this.onFailure(11, "");
    }

    @Override
    protected int getCommandId() {
        Exist.b(Exist.a() ? 1 : 0);
        return 8195;
    }

    @Override
    protected void doRequest(boolean isSync) {
        Exist.b(Exist.a() ? 1 : 0);

        BasicRequestParams params = new BasicRequestParams();
        String actor = getSign();
        long now = request.getServerTime() / 1000L;
        // A null or empty password is sent as an empty string, which is also the value
        // SyncRequest.authenticate passes.
        if (TextUtils.isEmpty(password)) {
            password = "";
        }
        String key = null;
        try {
            key = account.getCloudUniqKey();
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }
        // When the unique key is empty or could not be read, the literal "uniqkey" is sent in its
        // place.
        if (TextUtils.isEmpty(key)) {
            key = "uniqkey";
        }
        params.setActor(actor);
        params.setNow(now);
        params.generateQpwd(now, actor, password);
        params.setKey(key);
        try {
            // A failed token read is logged and the request is still sent.
            params.generateToken(account.getCloudToken(), now, actor);
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        ResultCallback callback = this;
        if (isUseTcp()) {
            request(params.toJsonString());
        } else if (isSync) {
            byte[] response = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/auth/chat/authQPwd", params.getParams());
            this.handleResponse(response);
        } else {
            CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/auth/chat/authQPwd", params.getParams(), callback);
        }
    }

    private void handleResponse(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        String response = decryptResponse(data);
        JSONObject obj = null;
        if (response != null) {
            try {
                obj = new JSONObject(response);
                if (obj != null) {
                    // The name of the return code field depends on whether the reply came over
                    // TCP.
                    int code = obj.getInt(CloudConfig.getRetCodeKey(isUseTcp()));
                    if (code == 0) {
                        JSONObject resultObj = obj.getJSONObject("result");
                        // getString throws if the token is missing, which is caught below and ends
                        // in code 254; an empty token also falls through to 254.
                        String token = resultObj.getString("token");
                        if (!TextUtils.isEmpty(token)) {
                            try {
                                account.setCloudQToken(token);
                            } catch (RemoteException e) {
                                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                            }
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            return;
                        }
                    } else {
                        if (listener != null) {
                            // Error codes go straight to the listener rather than through
                            // onFailure. 51004 maps to 4 and every other nonzero code maps to 5.
                            if (code == 51004) {
                                listener.onFailure(4, "");
                            } else {
                                listener.onFailure(5, "");
                            }
                        }
                        // In mode 2 the raw decrypted reply is also reported as statistics event
                        // 24207.
                        if (mode == 2) {
                            TBS.Ext.commitEvent(24207, Integer.valueOf(0), response, "0");
                        }
                        return;
                    }
                }
            } catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
        // Reached when decryption gives null, the JSON is malformed, or code 0 arrives without a
        // usable token.
        this.onFailure(254, "");
    }
}
