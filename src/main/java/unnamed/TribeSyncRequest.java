/*
 * Fetches group chat history for one tribe id through the SyncRequest flow. Full sync pages
 * through a window with a cursor and needs the Q password. Fast sync asks for unread messages with
 * fixed flags and checks only the 30 day clamp. Both send over TCP, a blocking HTTP post or an
 * async post, and HTTP replies reach SyncRequest.handleBinaryResponse, which calls parseMessages
 * here.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class TribeSyncRequest extends SyncRequest {

    private long tribeId;

    @Override
    public void onFailure(int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onFailure(code, message);
    }

    @Override
    protected int getCommandId() {
        Exist.b(Exist.a() ? 1 : 0);
        return 4104;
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
     * As in the P2P request, endTime is stored as lastSyncTime and sent as the begin time, while
     * startTime is sent as the end time.
     */
    public TribeSyncRequest(AccountContext acct, int syncType, ResultCallback callback, long tribeId0, long startTime, long endTime, int pageSize, String nextKey, boolean useQpwd) {
        super(acct, syncType, callback, startTime, endTime, pageSize, nextKey, useQpwd);
        tribeId = tribeId0;
    }

    @Override
    protected void syncMessages(boolean syncRequest) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!timedOut) {
            ChatHistoryPageParams params = new ChatHistoryPageParams();
            String actor = getSign();
            long now = request.getServerTime() / 1000L;
            params.setActor(actor);
            params.setCount(pageSize);
            try {
                String key = account.getCloudUniqKey();
                params.setKey(key);
                params.generateToken(account.getCloudToken(), now, actor);
                params.generatePwd(account.getCloudQToken(), now, actor);
                // False from isTokenExpired means lastSyncTime has reached startTime, so nothing
                // is fetched and the request fails with 6. The call may raise lastSyncTime, which
                // is why the begin time is set after it.
                if (!isTokenExpired()) {
                    this.onFailure(6, "");
                    return;
                }
            } catch (RemoteException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }

            params.setBeginTime(lastSyncTime);
            params.setEndTime(startTime);
            params.setNow(now);
            params.setTribeId(tribeId);
            params.setOrder("1");
            // The cursor is sent as the token; with no cursor the field is left unset.
            if (cursor != null) {
                params.setToken(cursor);
            }

            ResultCallback callback = this;
            CrashReporter.logDebug(TAG, "jdoe.dev syncTribeMessages");
            // The timer starts only after the parameters are built and only when the request has
            // not timed out.
            timer = new CostTimer("syncTribeMessages", isUseTcp());
            timer.start();
            if (isUseTcp()) {
                request(params.toJsonString());
            } else if (syncRequest) {
                byte[] response = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/tribe/log", params.getParams());
                handleBinaryResponse(response);
            } else {
                CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/tribe/log", params.getParams(), callback);
            }
        }
    }

    @Override
    protected void syncFastMessages(boolean syncRequest) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!timedOut) {
            ChatHistoryParams params = new ChatHistoryParams();
            String actor = getSign();
            long now = request.getServerTime() / 1000L;
            params.setActor(actor);
            params.setNow(now);
            params.setCount(pageSize);
            // A zero or negative page size becomes 20, overwriting the count set just above.
            if (pageSize <= 0) {
                params.setCount(20);
            } else {
                params.setCount(pageSize);
            }
            params.setAutoFlag("1");
            params.setMode("unread");
            // Fast sync uses a fixed auto flag, unread mode and token "1" in place of a cursor.
            params.setToken("1");
            try {
                String key = account.getCloudUniqKey();
                params.setKey(key);
                params.generateToken(account.getCloudToken(), now, actor);
            } catch (RemoteException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }

            // Only the 30 day clamp applies here. The stored server begin time used by
            // isTokenExpired is not consulted, and no Q password is generated.
            if (!needsSyncByTime()) {
                this.onFailure(6, "");
                return;
            }
            params.setBeginTime(lastSyncTime);
            params.setEndTime(startTime);
            params.setOpType("auto");
            params.setOpType2(1);
            params.setTribeId(tribeId);

            ResultCallback callback = this;
            CrashReporter.logDebug(TAG, "jdoe.dev syncFastMessages");

            timer = new CostTimer("fastSyncTribeMessage", isUseTcp());
            timer.start();
            if (isUseTcp()) {
                request(params.toJsonString());
            } else if (syncRequest) {
                byte[] response = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/tribe/log/fast", params.getParams());
                handleBinaryResponse(response);
            } else {
                CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/tribe/log/fast", params.getParams(), callback);
            }
        }
    }

    @Override
    protected List<Entity> parseMessages(JSONObject resultObj) {
        Exist.b(Exist.a() ? 1 : 0);
        // No peer id is passed, unlike the P2P request.
        return MessageParser.parseAllMessages(resultObj, request.getFormattedId(), null);
    }
}
