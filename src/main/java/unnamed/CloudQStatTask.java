/*
 * Sends a setQStat request for the account and records the outcome. doRequest signs the request,
 * sets the time, token, key and stat=1, then sends it as JSON over TCP or posts the form map over
 * HTTP, either synchronously or with this task as the async callback. Every HTTP response goes
 * through handleResponse. That method decrypts and parses the response, marks the cloud as opened
 * and stores btime when the result stat is "1", and asks for a new token on two return codes while
 * retryCount allows. Every other outcome ends in onFailure.
 */
package unnamed;

import android.os.RemoteException;

import com.taobao.statistic.TBS;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 功能描述：cloud setQStat task
 */
public class CloudQStatTask extends CloudRequestBase {

    /**
     * Task's Constructor
     *
     * @param account  account instance
     * @param mode     task mode
     * @param listener task's callback
     */
    public CloudQStatTask(AccountContext account, int mode, ResultCallback listener) {
        super(account, mode, listener);
    }

    @Override
    public void onSuccess(Object... args) {
        // Accepts exactly one non-null String argument. A null array, a different count or a null
        // string falls through to onFailure with code 11.
        if (args != null && args.length == 1) {
            String response = (String) args[0];
            if (response != null) {
                handleResponse(response.getBytes());
                return;
            }
        }

        onFailure(11, "");
    }

    @Override
    protected void doRequest(boolean isSync) {
        String actor = getSign();
        // The same divided server time is passed both to setNow and to generateToken, so the token
        // and the "now" field agree.
        long now = request.getServerTime() / 1000;

        StatRequestParams ps = new StatRequestParams();
        ps.setActor(actor);
        ps.setNow(now);

        try {
            // If either account call throws RemoteException, it is logged and the request is still
            // sent, without the token or key that failed.
            ps.generateToken(account.getCloudToken(), now, actor);
            ps.setKey(account.getCloudUniqKey());
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        ps.setStat(1);

        // The TCP branch sends the JSON form and returns at once, so handleResponse is not called
        // here.
        if (isUseTcp()) {
            request(ps.toJsonString());
            return;
        }

        if (isSync) {
            // In the synchronous branch, the decrypted response is handled on the calling thread
            // before doRequest returns.
            byte[] response = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/auth/chat/setQStat", ps.getParams());
            handleResponse(response);
        } else {
            // Passing this as the callback routes the async result into onSuccess and then
            // handleResponse.
            CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/auth/chat/setQStat", ps.getParams(), this);
        }
    }

    private void handleResponse(byte[] response) {
        // 解密收到的返回数据
        String content = decryptResponse(response);
        if (content != null) {
            try {
                JSONObject json = new JSONObject(content);
                if (json != null) {
                    // The name of the return-code key depends on whether TCP is in use. getInt
                    // throws JSONException if the key is absent, which leads to onFailure(254).
                    int ret = json.getInt(CloudConfig.getRetCodeKey(isUseTcp()));

                    if (ret == 0) {// 获得数据
                        JSONObject rs = json.getJSONObject("result");
                        String stat = rs.getString("stat");
                        long btime = rs.getLong("btime");
                        // A ret of 0 with a stat other than "1" is not treated as success and
                        // reaches onFailure(254).
                        if (stat != null && stat.equals("1")) {
                            try {
                                account.setCloudIsOpened(true);
                                account.setCloudGetQStatBTime(btime);
                            } catch (RemoteException e) {
                                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                            }

                            if (listener != null)
                                listener.onSuccess();
                            return;
                        }
                    } else {// request error
                        // ret为51001或51003时重新申请token，最多重试3次
                        if ((ret == 51001 || ret == 51003)
                                && (++retryCount < 3)) {
                            requestToken();
                            return;
                        }

                        // Only in mode 2 is the raw decrypted content reported as a statistics
                        // event before the failure callback.
                        if (mode == 2) {
                            TBS.Ext.commitEvent(24207, 0, content, "0");
                        }
                    }
                }
            } catch (JSONException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
        }
        // Reached by a null decrypt, a JSON error, a nonzero ret that is not retried, or a stat
        // other than "1".
        onFailure(254, "");
    }

    @Override
    protected int getCommandId() {
        return 8193;
    }

}
