/*
 * Base flow for fetching message history from the cloud service under a 60 second watchdog.
 * fetchData arms the timeout, then doRequest picks one of three paths: fast sync when cloud mode
 * is off, full sync when the account reports the cloud as opened, and otherwise a status query.
 * Status replies can record the server's begin time, start a password check or go on to full sync.
 * History replies are parsed by the subclass and passed to the listener with the next paging key.
 * Known error codes retry through handleErrorCode, and the result paths check timedOut and cancel
 * the pending timeout, so results arriving after a timeout are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

abstract class SyncRequest extends CloudRequestBase {
    /**
     * Set by TimeoutTask; once true, the result and failure paths return without notifying the
     * listener.
     */
    protected volatile boolean timedOut;
    /**
     * End of the window to fetch, in the same seconds unit as lastSyncTime; fetching continues
     * only while lastSyncTime is below it.
     */
    protected long startTime;
    /**
     * Start of the window in seconds. It can be raised to the server's begin time or clamped to 30
     * days before server time.
     */
    protected long lastSyncTime;
    /**
     * False sends doRequest to fast sync; true checks the cloud status first.
     */
    private boolean cloudMode;
    protected int pageSize;
    /**
     * Paging key from the previous page; null requests the first page.
     */
    protected String cursor;
    /**
     * Allows one status re-query per request for codes 50006 and 51005.
     */
    private volatile boolean retried;
    /**
     * Bound to the main looper, so the timeout task runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeoutTask = new TimeoutTask(this);
    private ResultCallback statusCallback = new ResponseCallback(this);

    /**
     * Arguments are stored by position: the fourth becomes startTime, the fifth lastSyncTime, the
     * sixth pageSize, the seventh cursor and the eighth cloudMode.
     */
    SyncRequest(AccountContext request, int params, ResultCallback def, long callback, long onSuccess, int appId, String onFailure, boolean bundle) {
        super(request, params, def);
        this.startTime = callback;
        this.lastSyncTime = onSuccess;
        this.cloudMode = bundle;
        this.pageSize = appId;
        this.cursor = onFailure;
    }

    protected abstract void syncMessages(boolean syncRequest);

    protected abstract void syncFastMessages(boolean syncRequest);

    protected abstract List<Entity> parseMessages(JSONObject jb);

    @Override
    public void onFailure(int code, String message) {
        Exist.b(Exist.a() ? 1 : 0);
        // After a timeout the listener has already received code 9, so later failures are dropped.
        if (!timedOut) {
            handler.removeCallbacks(timeoutTask);
            if (listener != null) {
                listener.onFailure(code, message);
            }
        }
    }

    @Override
    public void fetchData() {
        Exist.b(Exist.a() ? 1 : 0);
        // Fail the request if it has not completed within 60 seconds
        handler.postDelayed(timeoutTask, 60000);
        // The timeout is posted before the request starts, so that removeCallbacks on a quick
        // reply finds it. If it were posted afterwards, it could outlive a finished request and
        // still report code 9.
        super.fetchData();
    }

    @Override
    protected void doRequest(boolean sync) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!timedOut) {
            if (!cloudMode) {
                syncFastMessages(sync);
            } else {
                boolean opened = false;
                try {
                    // If the cloud state cannot be read, opened stays false and the status is
                    // queried instead.
                    opened = account.isCloudOpened();
                } catch (RemoteException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                }
                if (opened) {
                    syncMessages(sync);
                } else {
                    queryStatus(sync);
                }
            }
        }
    }

    /**
     * Asks the server whether cloud history is enabled. The reply goes to handleStatusResponse
     * directly for a blocking post, or through statusCallback for TCP command 8194 and for async
     * posts.
     */
    private void queryStatus(final boolean syncRequest) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!timedOut) {
            QpwdRequestParams params = new QpwdRequestParams();
            String actor = getSign();
            long now = request.getServerTime() / 1000L;
            params.setActor(actor);
            params.setNow(now);
            try {
                params.generateToken(account.getCloudToken(), now, actor);
                params.setKey(account.getCloudUniqKey());
            } catch (RemoteException e) {
                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
            }
            if (isUseTcp()) {
                RequestHelper.sendCommand(request, statusCallback, 8194, params.toJsonString());
            } else if (syncRequest) {
                byte[] response = CloudService.getInstance().syncPost(CloudService.getImCloudUrl() + "imcloud/auth/chat/getQStat", params.getParams());
                handleStatusResponse(response);
            } else {
                CloudService.getInstance().asyncPost(CloudService.getImCloudUrl() + "imcloud/auth/chat/getQStat", params.getParams(), statusCallback);
            }
        }
    }

    @Override
    public void onSuccess(Object... obj) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only a single non-null String counts as a reply and is converted to bytes for
        // handleBinaryResponse; otherwise the request fails with 11.
        if (obj != null && obj.length == 1) {
            String data = (String) obj[0];
            if (data != null) {
                byte[] bData = data.getBytes();
                handleBinaryResponse(bData);
                return;
            }
            CrashReporter.logDebug(TAG, data);
        }
        this.onFailure(11, "");
    }

    void handleStatusResponse(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        // TCP replies are plain text, while HTTP replies need decryption first.
        String response = isUseTcp() ? new String(data) : decryptResponse(data);
        CrashReporter.logDebug(TAG, "jdoe.dev " + response);
        JSONObject obj = null;
        if (response != null) {
            try {
                obj = new JSONObject(response);
                if (obj != null) {
                    int code = obj.getInt(CloudConfig.getRetCodeKey(isUseTcp()));
                    if (code == 0) {
                        JSONObject resultObj = obj.getJSONObject("result");
                        String stat = resultObj.getString("stat");
                        long btime = resultObj.getLong("btime");
                        // Stat "0" clears the account's cloud-opened flag and fails the request
                        // with 4.
                        if ("0".equals(stat)) {
                            try {
                                account.setCloudIsOpened(false);
                            } catch (RemoteException e) {
                                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                            }
                            this.onFailure(4, "");
                            return;
                        } else if ("1".equals(stat)) {
                            try {
                                account.setCloudIsOpened(true);
                                account.setCloudGetQStatBTime(btime);
                            } catch (RemoteException e) {
                                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                            }
                            // Starts as true, so a failed token read is treated as having no token
                            // and leads to authentication.
                            boolean emptyToken = true;
                            try {
                                String qToken = account.getCloudQToken();
                                emptyToken = TextUtils.isEmpty(qToken);
                            } catch (RemoteException e) {
                                CrashReporter.logErrorWithThrowable("WxException", e.getMessage(), e);
                            }
                            if (!emptyToken) {
                                this.lastSyncTime = btime;
                                // Example: btime 1000 with startTime 900 leaves nothing to fetch,
                                // so an empty list is delivered without a paging key. btime 800
                                // would start a blocking full sync from 800.
                                if (lastSyncTime >= startTime) {
                                    List<Entity> messages = new ArrayList<Entity>();
                                    if (!timedOut) {
                                        handler.removeCallbacks(timeoutTask);
                                        if (listener != null) {
                                            listener.onSuccess(messages);
                                        }
                                    }
                                    return;
                                } else {
                                    syncMessages(true);
                                    return;
                                }
                            } else {
                                // Without a Q token a password check runs first, and RetryCallback
                                // then restarts syncMessages.
                                authenticate();
                                return;
                            }
                        }
                    } else {
                        if (handleErrorCode(code)) {
                            return;
                        }
                        if (mode == 2) {
                            TBS.Ext.commitEvent(24207, Integer.valueOf(0), response, "0");
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }
        // Any other stat value, an unhandled error code or malformed JSON ends here with code 0.
        this.onFailure(0, "");
    }

    private void authenticate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (!timedOut) {
            // The check uses an empty password with the same mode and transport; the outer 60
            // second timeout keeps running meanwhile.
            PasswordAuthRequest request = new PasswordAuthRequest(this.request, this.mode, new RetryCallback(this), "");
            request.setUseTcp(isUseTcp());
            request.fetchData();
        }
    }

    /**
     * Returns true when the code was handled here by a retry or a result, so the caller must not
     * report failure; false leaves the reporting to the caller.
     */
    boolean handleErrorCode(int errorCode) {
        Exist.b(Exist.a() ? 1 : 0);
        switch (errorCode) {
            case 51001:
            case 51003:
                // retryCount is incremented before the test, so token requests stop once it
                // reaches 3, and the code then falls through to false.
                if (++retryCount < 3) {
                    requestToken();
                    return true;
                }
                break;
            case 51002:
                authenticate();
                return true;
            case 51004:
                queryStatus(true);
                return true;
            // 51000 counts as success with no messages and no paging key, and is reported as
            // handled even after a timeout.
            case 51000:
                if (!timedOut) {
                    handler.removeCallbacks(timeoutTask);
                    if (listener != null) {
                        listener.onSuccess((List<Entity>) null, (String) null);
                        return true;
                    }
                }
                return true;
        }
        return false;
    }

    protected void handleBinaryResponse(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        // Null data, a missing result, an unhandled error code or any exception all end in code
        // 254 at the bottom.
        if (data != null) {
            String response = null;
            try {
                response = decryptResponse(data);
                // The timer set by the subclass sync method is logged once the reply is decrypted;
                // if there is no timer, only an error line is logged.
                if (timer != null) {
                    timer.logElapsed();
                } else {
                    CrashReporter.logError(TAG, "mpref is null");
                }
                CrashReporter.logDebug(TAG, "jdoe.dev BinaryLogResponse " + response);
                JSONObject obj = new JSONObject(response);
                if (obj != null) {
                    int code = obj.getInt(CloudConfig.getRetCodeKey(isUseTcp()));
                    if (code == 0) {
                        JSONObject resultObj = obj.getJSONObject("result");
                        if (resultObj != null) {
                            String nextKey = null;
                            if (resultObj.has("nextKey")) {
                                nextKey = resultObj.getString("nextKey");
                            }
                            List<Entity> messages = parseMessages(resultObj);
                            // Parsing runs before the timeout check, but a late result is dropped
                            // silently without calling onFailure.
                            if (timedOut) {
                                return;
                            }
                            handler.removeCallbacks(timeoutTask);
                            if (listener != null) {
                                listener.onSuccess(messages, nextKey);
                            }
                            return;
                        }
                    } else {
                        if (handleErrorCode(code)) {
                            return;
                        }
                        // These two codes get one status re-query per request; a second occurrence
                        // fails with 6.
                        if (code == 50006 ||
                                code == 51005) {
                            if (!retried) {
                                retried = true;
                                queryStatus(true);
                            } else {
                                this.onFailure(6, "");
                            }
                            return;
                        }
                        if (mode == 2) {
                            TBS.Ext.commitEvent(24207, Integer.valueOf(0), response, "0");
                        }
                    }
                }
            } catch (JSONException ex) {
                CrashReporter.logErrorWithThrowable("WxException", ex.getMessage(), ex);
                if (!TextUtils.isEmpty(response) && mode == 2) {
                    TBS.Ext.commitEvent(24207, Integer.valueOf(0), response, "0");
                }
            } catch (Exception ex) {
                CrashReporter.logErrorWithThrowable("WxException", ex.getMessage(), ex);
                if (!TextUtils.isEmpty(response) && mode == 2) {
                    TBS.Ext.commitEvent(24207, Integer.valueOf(0), response, "0");
                }
            }
        }
        this.onFailure(254, "");
    }

    /**
     * Despite its name, this returns whether part of the window is still unfetched. A stored
     * server begin time above zero raises lastSyncTime: for example, btime 500, lastSyncTime 300
     * and startTime 400 give lastSyncTime 500 and a result of false. Otherwise the 30 day clamp
     * decides. A RemoteException reaches the caller, which then skips the check.
     */
    protected boolean isTokenExpired() throws RemoteException {
        Exist.b(Exist.a() ? 1 : 0);
        long time = account.getCloudGetQStatBTime();
        if (time > 0) {
            if (account.getCloudGetQStatBTime() > lastSyncTime) {
                lastSyncTime = account.getCloudGetQStatBTime();
            }
            if (lastSyncTime >= startTime) {
                return false;
            }
        }
        return needsSyncByTime();
    }

    protected boolean needsSyncByTime() {
        Exist.b(Exist.a() ? 1 : 0);
        // Sync at most 30 days back from the server time
        if (request.getServerTime() - 30L * 24 * 3600 * 1000L > lastSyncTime * 1000) {
            // Example: server time 3,000,000,000 ms and lastSyncTime 100,000 s compare 408,000,000
            // with 100,000,000, so lastSyncTime becomes 3,000,000 - 2,592,000 = 408,000.
            lastSyncTime = request.getServerTime() / 1000L - 30L * 24 * 3600L;
        }
        // True means part of the window is still unfetched.
        return lastSyncTime < startTime;
    }
}
