/*
 * Fetches one-to-one chat history for a single peer id through the SyncRequest flow. SyncRequest
 * chooses between syncMessages and syncFastMessages. Both start a timing probe and share
 * sendSyncRequest, which signs the parameters, checks that a time window remains and sends over
 * TCP, a blocking HTTP post or an async post. HTTP replies reach SyncRequest.handleBinaryResponse,
 * which calls parseMessages here to turn the result into entities for the peer.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class P2pSyncRequest extends SyncRequest {

    private String targetId;

    @Override
    public void onFailure(int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onFailure(code, message);
    }

    @Override
    protected int getCommandId() {
        Exist.b(Exist.a() ? 1 : 0);
        return 4098;
    }

    @Override
    public void onSuccess(Object... obj) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onSuccess(obj);
    }

    @Override
    public void fetchData() {
        Exist.b(Exist.a() ? 1 : 0);
        super.fetchData();
    }

    /**
     * The endTime argument is stored in lastSyncTime and later sent as the begin time, while
     * startTime is sent as the end time.
     */
    public P2pSyncRequest(AccountContext acct, int syncType, ResultCallback callback, String userId, long startTime, long endTime, int pageSize, String nextKey, boolean useQpwd) {
        super(acct, syncType, callback, startTime, endTime, pageSize, nextKey, useQpwd);
        targetId = userId;
    }

    @Override
    protected void syncMessages(boolean syncRequest) {
        Exist.b(Exist.a() ? 1 : 0);
        // The timer is created even after a timeout, because the timedOut check happens inside
        // sendSyncRequest.
        timer = new CostTimer("syncP2pMessages", isUseTcp());
        timer.start();
        sendSyncRequest(syncRequest, false);
    }

    @Override
    protected void syncFastMessages(boolean syncRequest) {
        Exist.b(Exist.a() ? 1 : 0);
        timer = new CostTimer("syncFastP2pMessages", isUseTcp());
        timer.start();
        sendSyncRequest(syncRequest, true);
    }

    /**
     * fastSync only adds op type 1; the window check and the choice of transport are shared with
     * full sync.
     */
    private void sendSyncRequest(final boolean syncRequest, boolean fastSync) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!timedOut) {
            ContactRequestParams params = new ContactRequestParams();
            String actor = getSign();
            // Server time is divided by 1000, so now is in seconds, the same unit as lastSyncTime.
            long now = request.getServerTime() / 1000L;
            // The peer id is converted through AccountUtils.hupanIdToTbId and sent as the uid.
            String token = AccountUtils.hupanIdToTbId(targetId);
            params.setActor(actor);
            params.setUid(token);
            try {
                params.generatePwd(account.getCloudQToken(), now, actor);
                params.setKey(account.getCloudUniqKey());
                params.generateToken(account.getCloudToken(), now, actor);
                // isTokenExpired returns false once lastSyncTime has reached startTime, meaning
                // nothing is left to fetch, so the request ends with code 6. The call can also
                // raise lastSyncTime, which is why the begin time is set only afterwards.
                if (!isTokenExpired()) {
                    this.onFailure(6, "");
                    return;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            params.setCount(pageSize);
            params.setOrder("1");
            params.setNow(now);
            params.setBeginTime(lastSyncTime);
            params.setEndTime(startTime);
            // A null cursor clears any next key so that the first page is requested; otherwise
            // paging resumes from the cursor.
            if (cursor == null) {
                params.clearNextKey();
            } else {
                params.setNextKey(cursor);
            }
            if (fastSync) {
                params.setOpType(1);
            }

            ResultCallback callback = this;
            if (isUseTcp()) {
                request(params.toJsonString());
            } else if (syncRequest) {
                byte[] response = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/chat/log/binaryex", params.getParams());
                handleBinaryResponse(response);
            } else {
                CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/chat/log/binaryex", params.getParams(), callback);
            }
        }
    }

    @Override
    protected List<Entity> parseMessages(JSONObject resultObj) {
        Exist.b(Exist.a() ? 1 : 0);
        return MessageParser.parseAllMessages(resultObj, request.getFormattedId(), targetId);
    }
}
