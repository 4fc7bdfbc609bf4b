/*
 * Runs remote-debug tasks. A status query runs on a background thread and its reply is parsed into
 * a TaskStatusInfo. For any strategy other than OTHERS, a task query follows, and its reply goes
 * to the command parser. In realtime mode, each task reply schedules the next task query on a
 * main-looper handler after the strategy's frequency, until the status is stopped or cleared. The
 * singleton shares its state across calls: mTaskStatus decides whether any query may run,
 * mHasTraceStatus allows a single status query until cleanTraceStatusFlag resets it, and
 * mTraceStatusInfo and mHandler hold the current session and the poll handler.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.accs.ACCSManager;
import com.taobao.tao.log.environment.EnvironmentInfo;
import com.taobao.tao.log.query.RemoteDebugBusiness;
import com.taobao.tao.log.query.TaskStatusInfo;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

public class TaskManager {
    private static final String TAG = "TaskManager";
    /**
     * Created on the main looper once a status reply parses successfully; set back to null when a
     * status query returns null, which also stops pollGetTask from posting.
     */
    private Handler mHandler;
    /**
     * Becomes true only through setTaskStatus; while it is false, queryTraceStatus does nothing.
     */
    private boolean mTaskStatus = false;
    /**
     * Set when a status query is started and cleared only by cleanTraceStatusFlag.
     */
    private boolean mHasTraceStatus = false;
    /**
     * The current status. Its session decides whether a newer reply replaces it, and the poll
     * runnable reads it to decide whether to continue.
     */
    private TaskStatusInfo mTraceStatusInfo;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that creation happen once.
     */
    static class SingletonHolder {
        private static final TaskManager instance = new TaskManager();
    }

    private TaskManager() {

    }

    public static TaskManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * An empty pullValue or a null context leaves the flag unchanged. A stored "tlog_pull"
     * preference takes priority over pullValue. Only the exact strings "true" and "false" change
     * the flag, so a stored "TRUE" leaves the flag at its previous value.
     */
    public void setTaskStatus(Context context, String pullValue) {
        if (!TextUtils.isEmpty(pullValue)) {
            if (context != null) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                if (sharedPreferences.contains("tlog_pull")) {
                    String pull = sharedPreferences.getString("tlog_pull", "false");
                    if ("true".equals(pull)) {
                        mTaskStatus = true;
                    } else if ("false".equals(pull)) {
                        mTaskStatus = false;
                    }
                } else {
                    if ("true".equals(pullValue)) {
                        mTaskStatus = true;
                    } else if ("false".equals(pullValue)) {
                        mTaskStatus = false;
                    }
                }
            }
        }
    }

    public void queryTraceStatus(Context context) {
        if (mTaskStatus) {
            // The flag is set before execute, so a second call made before the reply arrives does
            // not start a second query.
            if (!mHasTraceStatus) {
                Log.i(TAG, "queryTraceStatus sucessed!");
                mHasTraceStatus = true;
                QueryTraceStatus queryTraceStatus = new QueryTraceStatus(context);
                queryTraceStatus.execute();
            }
        } else {
            Log.i(TAG, "queryTraceStatus failed!");
        }
    }

    /**
     * After this, the next queryTraceStatus call can issue a fresh status query.
     */
    public void cleanTraceStatusFlag() {
        Log.i(TAG, "clean TraceStatusFlag");
        mHasTraceStatus = false;
    }

    private void queryTaskInfo(Context context, String paramter) {
        QueryTaskInfo queryTask = new QueryTaskInfo(context);
        // The request runs in doInBackground, and the reply is handled in
        // QueryTaskInfo.onPostExecute on the main thread.
        queryTask.execute(paramter);
    }

    public void sendResponse(Context context, String accsId, String dataId, JSONObject data, String source) {
        // A dataId of "mtop" sends the reply through RemoteDebugBusiness.responseTask, with a
        // listener that only logs. Any other dataId, including null, sends the JSON bytes through
        // ACCSManager.sendData. Both paths call data.toString(), so data must not be null.
        if (dataId != null && dataId.equals("mtop")) {
            RemoteDebugBusiness.getInstance(context, TLogInitializer.getTTID()).responseTask(TLogInitializer.getAppVersion(), TLogInitializer.getAppkey(), data.toString(), new MtopResponseListener());
        } else {
            ACCSManager.sendData(context, accsId, dataId, data.toString().getBytes(), source);
        }
    }

    /**
     * in realtime mode, query the pull task again after the strategy's query frequency (seconds)
     *
     * @param context
     * @param queryParams
     */
    private void pollGetTask(final Context context, final String queryParams) {
        // Polling happens only in realtime mode and only once a handler exists.
        if (null != mTraceStatusInfo && mTraceStatusInfo.getTraceMode() == TaskStatusInfo.TraceMode.REALTIME) {
            if (mHandler != null) {
                // The delay is queryFrequency seconds converted to milliseconds; for example, 30
                // becomes 30000 ms.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // This is checked when the runnable fires, so a stop flag or
                        // removeTraceStatus called in the meantime ends the loop instead of
                        // sending another query.
                        if (mTraceStatusInfo != null && !mTraceStatusInfo.isStop()) {
                            queryTaskInfo(context, queryParams);
                        } else {
                            mTraceStatusInfo = null;
                        }

                    }
                }, mTraceStatusInfo.getStrategy().queryFrequency * 1000);
            }
        }
    }

    private TaskStatusInfo dealTraceStatus(String response) {
        if (TextUtils.isEmpty(response)) {

        }
        // A body that parses to null yields a null status.
        JSONObject jsonResponse = JSON.parseObject(response);
        if (jsonResponse == null) {
            return null;
        }
        return dealTraceStatus(jsonResponse);
    }

    /**
     * @param response
     * @return the parsed trace status, or null
     */
    private TaskStatusInfo dealTraceStatus(JSONObject response) {
        TaskStatusInfo traceStatusInfo = null;
        if (response != null) {
            try {
                // Any exception thrown by makeInfo is swallowed and gives null. The handler is
                // made only after the first successful parse, so later polls run on the main
                // thread.
                traceStatusInfo = TaskStatusInfo.makeInfo(response);
                if (traceStatusInfo != null) {
                    if (mHandler == null) {
                        mHandler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (Exception e) {
            }
        }
        return traceStatusInfo;
    }

    public void removeTraceStatus() {
        // The next scheduled poll then stops, and the next status reply is accepted whatever its
        // session.
        this.mTraceStatusInfo = null;
    }

    public class QueryTraceStatus extends AsyncTask<Void, Void, String> {
        Context mContext;

        public QueryTraceStatus(Context context) {
            this.mContext = context;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread; the request body is built by getTraceStatusData.
            return RemoteDebugBusiness.getInstance(mContext, TLogInitializer.getTTID()).
                    queryTraceStatusInfo(TLogInitializer.getAppVersion(), TLogInitializer.getAppkey(), getTraceStatusData(mContext).toString());
        }

        @Override
        protected void onPostExecute(String response) {
            if (response != null) {
                TaskStatusInfo traceStatus = dealTraceStatus(response);
                if (traceStatus != null) {
                    // A reply with the same non-null session as the current one is ignored, and no
                    // task query is sent. A different or null session replaces the current status.
                    // For example, with "s1" stored, a reply of "s1" returns here, while "s2"
                    // replaces it and goes on to query.
                    if (mTraceStatusInfo == null) {
                        mTraceStatusInfo = traceStatus;
                    } else {
                        String oldId = mTraceStatusInfo.getSession();
                        String id = traceStatus.getSession();
                        if (oldId != null && id != null && oldId.equals(id)) {
                            return;
                        } else {
                            mTraceStatusInfo = traceStatus;
                        }
                    }
                    // A strategy of type OTHERS stops here, so no task query is sent.
                    if (mTraceStatusInfo.getStrategy().type != TaskStatusInfo.TraceMode.OTHERS) {
                        if (traceStatus != null) {
                            String taskId = traceStatus.getTaskId();
                            String session = traceStatus.getSession();
                            JSONObject paramter = new JSONObject();
                            paramter.put("appKey",  TLogInitializer.getAppkey());
                            paramter.put("user", TLogInitializer.getUserNick());
                            paramter.put("deviceId", TLogInitializer.getUTDID());
                            paramter.put("taskId", taskId);
                            paramter.put("session", session);
                            queryTaskInfo(mContext, paramter.toString());
                        }
                    }
                }
            } else {
                // A failed status query clears the status and the handler, which ends realtime
                // polling. mHasTraceStatus stays set.
                mTraceStatusInfo = null;
                mHandler = null;
            }
        }

    }

    public class MtopResponseListener implements MtopCallback.MtopFinishListener {
        @Override
        public void onFinished(MtopFinishEvent event, Object context) {
            // Every outcome is only logged; nothing is retried.
            MtopResponse respone = event.getMtopResponse();
            if (respone.isApiSuccess()) {
                Log.i(TAG, new String(respone.getBytedata()));
            } else if (respone.isSessionInvalid()) {
                //session 失效处理
                Log.i(TAG, "session \u5931\u6548");
            } else if (respone.isSystemError() || respone.isNetworkError() || respone.isExpiredRequest() ||
                    respone.is41XResult() || respone.isApiLockedResult() || respone.isMtopSdkError()) {
                //服务出现错误处理，预留备用
            } else {
                //api服务出错处理
                Log.i(TAG, "muto-remote \u670d\u52a1\u51fa\u73b0\u9519\u8bef");
            }
        }
    }

    public class QueryTaskInfo extends AsyncTask<String, Void, String> {
        Context mContext;

        public QueryTaskInfo(Context context) {
            this.mContext = context;
        }

        @Override
        protected String doInBackground(String... params) {
            return RemoteDebugBusiness.getInstance(mContext, TLogInitializer.getTTID()).
                    queryTaskInfo(TLogInitializer.getAppVersion(), TLogInitializer.getAppkey(), params[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                // The identity fields are always sent. taskId and session are added only for a
                // non-null reply, so with a null reply realtime polling still continues, using
                // parameters that lack them.
                JSONObject jsonResponse = new JSONObject();
                jsonResponse.put("appKey",  TLogInitializer.getAppkey());
                jsonResponse.put("user", TLogInitializer.getUserNick());
                jsonResponse.put("deviceId", TLogInitializer.getUTDID());
                if (response != null) {
                    JSONObject parCommond = JSON.parseObject(response);
                    String session = parCommond.getString("session");
                    // The raw reply is handed to the command parser with "mtop" as its source;
                    // replies sent back by the command may go through sendResponse.
                    TLogCommandPareser.parseCommond(response, null, "mtop");
                    jsonResponse.put("taskId", parCommond.getString("taskId"));
                    jsonResponse.put("session", session);
                }
                pollGetTask(mContext, jsonResponse.toString());
            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the status query body. Most fields are wrapped as {value, timestamp}; rom, network,
     * carrier and wifiProxy carry only a value, and osVersion uses its own keys.
     */
    private JSONObject getTraceStatusData(Context context) {
        // Each timestamp below is read separately, so values in the same body can differ by a few
        // milliseconds.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appKey",  TLogInitializer.getAppkey());
        jsonObject.put("appVersion", TLogInitializer.getAppVersion());

        JSONObject user = new JSONObject();
        user.put("value", TLogInitializer.getUserNick());
        user.put("timestamp", System.currentTimeMillis());
        jsonObject.put("userInfo", user);

        JSONObject deviceID = new JSONObject();
        deviceID.put("value", TLogInitializer.getUTDID());
        deviceID.put("timestamp", System.currentTimeMillis());
        jsonObject.put("deviceId", deviceID);

        JSONObject model = new JSONObject();
        model.put("value", Build.MODEL);
        model.put("timestamp", System.currentTimeMillis());
        jsonObject.put("model", model);

        JSONObject brand = new JSONObject();
        brand.put("value", Build.BRAND);
        brand.put("timestamp", System.currentTimeMillis());
        jsonObject.put("brand", brand);

        JSONObject rom = new JSONObject();
        // The manufacturer is reported under the key "rom".
        rom.put("value", Build.MANUFACTURER);
        jsonObject.put("rom", rom);

        JSONObject osVersion = new JSONObject();
        osVersion.put("osVersion", Build.VERSION.RELEASE);
        osVersion.put("extension", new Boolean(false));
        jsonObject.put("osVersion", osVersion);

        JSONObject network = new JSONObject();
        network.put("value", EnvironmentInfo.getNetWorkType(context));
        jsonObject.put("network", network);

        JSONObject carrier = new JSONObject();
        carrier.put("value", EnvironmentInfo.getCarrier(context));
        jsonObject.put("carrier", carrier);

        JSONObject wifiProxy = new JSONObject();
        // The proxy flag is true whenever the JVM property http.proxyHost is set and not empty.
        String prohost = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(prohost)) {
            wifiProxy.put("value", new Boolean(false));
        } else {
            wifiProxy.put("value", new Boolean(true));
        }
        jsonObject.put("wifiProxy", wifiProxy);
        return jsonObject;
    }

}
