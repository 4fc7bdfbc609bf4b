/*
 * Asks the cloud to delete a list of recent contacts. doRequest builds signed parameters from the
 * account's cloud key and token and sends them over TCP or HTTP, synchronously or asynchronously.
 * Every reply reaches handleResponse, which reads the status code. Two listed codes trigger up to
 * two token refreshes and a new send, and other failures are reported to the listener.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.mobileim.channel.IMChannel;
import com.taobao.statistic.TBS;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

/**
 * 删除最近联系人
 */
public class DelLatestContactRequest extends CloudRequestBase {
    private List<String> contactIds;

    public DelLatestContactRequest(AccountContext request, List<String> contactIds, int mode, ResultCallback listener) {
        super(request, mode, listener);
        this.contactIds = contactIds;
    }

    @Override
    protected void doRequest(boolean sync) {
        Exist.b(Exist.a() ? 1 : 0);
        UidsRequestParams params = new UidsRequestParams();
        String sign = getSign();
        params.setActor(sign);
        // Server time is in milliseconds, and this converts it to seconds, the same value used to
        // generate the token below.
        params.setNow(request.getServerTime() / 1000);

        try {
            params.setKey(account.getCloudUniqKey());
            // If the account cannot be read, the error is only logged and the request is still
            // sent without key and token.
            params.generateToken(account.getCloudToken(), request.getServerTime() / 1000, sign);
        } catch (RemoteException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }


        // With a null or empty id list nothing is sent and the listener is never called.
        if (contactIds != null && contactIds.size() > 0) {
            StringBuilder b=new StringBuilder();
            JSONArray uids=new JSONArray();
            for (String id : contactIds) {
                String tbId= AccountUtils.hupanIdToTbId(id);
                b.append(tbId);
                b.append(",");
                uids.add(tbId);
            }
            // Drops the trailing comma, so ids ["a","b"] give "A,B", where A and B are the
            // converted ids. The same ids also go into the JSON array.
            b.deleteCharAt(b.length()-1);
            params.setUids(b.toString());

            params.setUidsArray(uids);

            if (useTcp) {
                request(params.toJsonString());
            } else {
                // A synchronous post handles the reply on this thread. An async post passes this
                // object, so the reply comes back through onSuccess.
                if (sync) {
                    byte[] response = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/contact/delrcnt", params.getParams());
                    handleResponse(response);
                } else {
                    CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/contact/delrcnt", params.getParams(), this);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object... objects) {
        Exist.b(Exist.a() ? 1 : 0);
        if (objects != null && objects.length == 1) {
            // Expects the reply body as a String, as CommandResultDispatcher sends it. A missing
            // or null body fails with code 11.
            String result = (String) objects[0];
            if (result != null) {
                handleResponse(result.getBytes());
                return;
            }
        }
        if (listener != null) {
            listener.onFailure(11, "");
        }
    }

    protected void handleResponse(byte[] rsp) {
        Exist.b(Exist.a() ? 1 : 0);
        String result = decryptResponse(rsp);
        try {
            if (IMChannel.DEBUG) {
                CrashReporter.logDebug(TAG,"DelLatestContactCallback:"+result);
            }
            JSONObject json = new JSONObject(result);
            // The status field is "code" over TCP and "retCode" over HTTP.
            int retCode= json.getInt(CloudConfig.getRetCodeKey(isUseTcp()));
            boolean ok= retCode==0;
            if (ok) {
                if (listener != null)
                    listener.onSuccess();
                return;
            } else {
                if(retCode==51001 || retCode==51003){
                    retryCount++;
                    // retryCount goes to 1, 2, then 3, so at most two new token requests are made.
                    // The third such error falls through to failure.
                    if(retryCount<3){
                        requestToken();
                        return;
                    }
                }
                // Failed replies are reported to TBS only when mode is 2.
                if (mode==2){
                    TBS.Ext.commitEvent(24207, 0, result, "0");
                }
            }
        } catch (JSONException e) {
            if(!TextUtils.isEmpty(result) && mode==2){
                TBS.Ext.commitEvent(24207, 0, result, "0");
            }
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
        }

        // Reached for any non-zero code that is not retried and for unparsable JSON. It goes
        // through the base onFailure to the listener.
        onFailure(254, "");
    }

    @Override
    protected int getCommandId() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0x1006;
    }
}
