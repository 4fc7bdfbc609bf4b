/*
 * Sends one request over a Session taken from SessionCenter and hands the response either to a
 * SyncAccsTaskFuture buffer or, through the repeater, to the listener. async submits doRequest to
 * a pool and arms a 20000 ms timeout. doRequest looks up a session and retries once after 1000 ms;
 * sendRequest then registers callbacks that record the status code, headers and body chunks. The
 * pool thread, the session callbacks and the timeout all share isFinish, which decides which of
 * them reports the end; onFinish reports it and removes the timeout.
 */
package anetwork.channel.accs;

import android.os.Handler;

import anet.channel.NoAvailStrategyException;
import anet.channel.NoNetworkException;
import anet.channel.RequestCb;
import anet.channel.Session;
import anet.channel.Session.Method;
import anet.channel.SessionCenter;

import anetwork.channel.Response;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;
import anetwork.channel.aidl.adapter.ParcelableFutureResponse;
import anetwork.channel.anet.ErrorFutureResponse;
import anetwork.channel.anet.ResponseHelper;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Task;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.util.ByteArray;
import anetwork.channel.util.ThreadPoolExecutorFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.common.util.TBSdkLog;

import org.apache.http.Header;

public class AccsTask extends Task{
    private static final String TAG = "ANet.AServerTask";
    /**
     * Set by onResponseCode when the headers say the body is gzip; the chunks are then gathered in
     * gzipStream and unzipped only when the final chunk arrives.
     */
    boolean bGZip = false;
    ByteArrayOutputStream gzipStream = null;
    ByteArrayOutputStream traceStream = null;
    /**
     * Counts received chunks; while it is 0 the next chunk is the first, which starts the response
     * trace stream.
     */
    int dataChunkIndex = 0;
    /**
     * Body length parsed from the headers; it is passed to the repeater with each uncompressed
     * chunk.
     */
    int contentLength = 0;
    int dataReceived = 0;
    /**
     * Holds either the error code stored by tryGetSession or the server's response code; onFinish
     * reports it after the final chunk or after a second failed session lookup.
     */
    int statusCode = 0;
    Future<?> taskFuture;
    Future<Response> futureResponse = null;
    /**
     * Shared by the pool thread, the session callbacks and the timeout; getAndSet(true) lets only
     * one of the competing finishers report the end.
     */
    AtomicBoolean isFinish = new AtomicBoolean(false);
    private int maxRetryTimes = 1;//serach session's times
    private anetwork.channel.task.Task timeoutTask;
    boolean isSync = false;
    /**
     * Tags every log line and the statistics of this request.
     */
    final String seqNum;
    public AccsTask(RequestConfig config, ParcelableObject obj, Handler handler, ParcelableNetworkListener listener) {
        super(config, obj, handler, listener);
        this.seqNum = appendSeqNo(config.getSeqNo(),"AServerTask");
        this.statistcs.setSeqNo(seqNum);
        this.repeater.setSeqNo(seqNum);
        try {
            // A null listener, or one whose state has none of the 0x1F bits set, makes the task
            // synchronous. An exception from getListenerState leaves it asynchronous.
            if(listener == null || (listener.getListenerState() & 0x1F) == 0 ) {
                isSync = true;
            }
        }catch (Exception o) {
        }
    }

    @Override
    public ParcelableFuture async() {
        String url = config.getOrigUrl().toString();
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "[async] AServer request. Url=" + url);
        }

        // Without a network nothing is submitted and no timeout is armed; the caller gets a future
        // that already carries -2.
        if (!NetworkStatusHelper.isNetworkAvailable()) {
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                TBSdkLog.i(TAG, seqNum, "network unavailable " + NetworkStatusHelper.getNetworkDetail());
            }
            futureResponse = new ErrorFutureResponse(-2, this.repeater, this.statistcs);
        } else {
            taskFuture = ThreadPoolExecutorFactory.getNonBlockingThreadPoolExecutor().submit(new Runnable(){
                public void run() {
                    AccsTask.this.doRequest();
                }
            });
            // The timeout is armed after the submit, so doRequest may already be running when it
            // starts counting.
            this.commitTimeoutTask();
            if(isSync) {
                this.futureResponse = new SyncAccsTaskFuture(this);
            }else
                this.futureResponse = new AccsTaskFuture(this);
        }
        return new ParcelableFutureResponse(futureResponse);
    }
    /**
     * Runs on the pool thread. It may run a second time from the retry below, so
     * statistcs.onStarted is reported again then. A retry that comes after the task has
     * finished, for example after the timeout, does nothing.
     */
    final void doRequest() {
        if (isFinish.get()) {
            return;
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "[doRequest]");
        }
        statistcs.onStarted();

        Session session = tryGetSession();
        if(session == null) {
            // maxRetryTimes starts at 1, so the lookup is retried once after 1000 ms. A second
            // failure finishes with the status code that tryGetSession stored, unless the timeout
            // finished the task first.
            if (maxRetryTimes-- > 0) {
                // The delayed task submits doRequest again and replaces taskFuture, so a later
                // timeout cancels the newest pool run.
                DelayTaskMgr.sendTaskDelayed(new anetwork.channel.task.Task(new Runnable() {
                    @Override
                    public void run() {
                        AccsTask.this.taskFuture = ThreadPoolExecutorFactory.getNonBlockingThreadPoolExecutor().submit(new Runnable(){
                            public void run() {
                                AccsTask.this.doRequest();
                            }
                        });
                     }
                }),  1000);
            } else if (!isFinish.getAndSet(true)) {
                onFinish(this.statusCode);
            }
        } else{
            Method method;
            // The comparison ignores case; any method other than GET is sent as POST.
            if (config.getMethod().equalsIgnoreCase("GET")) {
                method = Method.GET;
            } else {
                method = Method.POST;
            }
            Map<String, String> headers = new HashMap<>();
            // The headers go into a HashMap, so when two headers share a name only the later value
            // is sent.
            for (Header header : config.getHeaders()) {
                headers.put(header.getName(), header.getValue());
            }
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                TBSdkLog.i(TAG, seqNum, "[connect] request heads: " + headers.toString());
            }

            sendRequest(session, method, headers);
            TBSdkLog.i(TAG, seqNum, "[connect] send request. ");

        }

    }
    private Session tryGetSession() {
        //1.request url;2.time out
        try {
            // Exceptions map to status codes as follows: no network gives -2, a timeout -22, a
            // connect failure or no available strategy -20, and anything else -23. The code stays
            // in statusCode until doRequest's final failure reports it.
            long start = System.nanoTime();
            Session session = SessionCenter.getInstance().getThrowsException(config.getOrigUrl().toString(), config.getConnectTimeout());

            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                // Integer division turns nanoseconds into whole milliseconds; for example
                // 2,500,000 ns gives 2.
                long cost = (System.nanoTime() - start) / (1000000);
                TBSdkLog.d(TAG, seqNum, "[connect] get session cost: " + cost);
            }
            statistcs.onConnected();

            return session;
        } catch (NoNetworkException e) {
            statusCode = -2;
            statistcs.onException(statusCode, "NO NET", e);
            TBSdkLog.e(TAG, seqNum, "[connect]NO Network");
        } catch (TimeoutException e) {
            statusCode = -22;
            statistcs.onException(statusCode, "ACCS Timeout Exception", e);
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                TBSdkLog.e(TAG, seqNum, "[connect]ACCS TimeoutException" + NetworkStatusHelper.getNetworkDetail(), e);
            }
        } catch (ConnectException e) {
            statusCode = -20;
            statistcs.onException(statusCode, "ACCS Connect Exception", e);
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                TBSdkLog.e(TAG, seqNum, "[connect]ACCS ConnectException" + NetworkStatusHelper.getNetworkDetail(), e);
            }
        } catch (NoAvailStrategyException e) {
            statusCode = -20;
            statistcs.onException(statusCode, "ACCS No Available Strategy Exception", e);
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                TBSdkLog.e(TAG, seqNum, "[connect]no available strategy", e);
            }
        } catch (Exception e) {
            statusCode = -23;
            statistcs.onException(statusCode, "ACCS Exception", e);
            TBSdkLog.e(TAG, seqNum, "[connect]error happened", e);
        }

        return null;
    }
    private void sendRequest(Session session, Method method, Map<String, String> headers){
        RequestCb cb = new RequestCb() {
            @Override
            public void onDataReceive(byte[] data, long length, boolean fin) {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                    TBSdkLog.d(TAG, seqNum, "[onDataReceive] fin=" + fin + ", data:" + new String(data, 0, (int) length));
                }

                // Once the task is finished, non-final chunks are dropped. The final chunk claims
                // isFinish with getAndSet, so it returns early if the timeout or another finisher
                // already reported the end.
                if (fin || !isFinish.get()) {
                    if (fin) {
                        if (isFinish.getAndSet(true)) {
                            return;
                        }
                    }
                    try {
                        // On the first chunk the trace stream is created, and every later chunk
                        // appends to it.
                        if (dataChunkIndex == 0) {
                            statistcs.onDataFirstReceived();
                            traceStream = statistcs.createResponseTraceStream();
                        }
                        int datalen = (int) length;
                        dataChunkIndex++;
                        dataReceived += datalen;
                        // A gzip body is only buffered here, because it can't be passed on until
                        // all of it has been unzipped.
                        if (bGZip) {
                            gzipStream.write(data, 0, datalen);
                        } else {
                            if(isSync) {
                                ((SyncAccsTaskFuture)futureResponse).writeData(data, datalen);
                            }else {
                                // The repeater receives the running chunk index and the declared
                                // content length, not the chunk's own length.
                                repeater.onDataReceiveSize(dataChunkIndex, contentLength, new ByteArray(data, datalen));
                            }
                        }
                        statistcs.traceResponseData(traceStream, data, datalen);

                        if (fin) {
                            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                                TBSdkLog.i(TAG, seqNum, "[onDataReceive] all data receive. length=" + dataReceived);
                            }
                            if (bGZip) {
                                // The whole body is unzipped at once and handed over as a single
                                // chunk. Its index equals the chunk count and its length is the
                                // unzipped size; for example, after 3 chunks it goes out as index
                                // 3.
                                byte[] unzipData = ResponseHelper.unGZip(gzipStream.toByteArray());
                                if(isSync) {
                                    ((SyncAccsTaskFuture)futureResponse).writeData(unzipData, unzipData.length);
                                }else {
                                    repeater.onDataReceiveSize(dataChunkIndex, unzipData.length, new ByteArray(unzipData));
                                }
                                try {
                                    gzipStream.close();
                                } catch (IOException e) {
                                }
                            }

                            statistcs.onDataFinished(dataReceived);
                            statistcs.concludeTraceResponse(traceStream);
                            // Reports the code from onResponseCode; if no response code arrived it
                            // is still 0.
                            onFinish(statusCode);
                        }
                    } catch (Exception e) {
                        TBSdkLog.w(TAG, seqNum, "[onDataReceive] error.", e);
                        statistcs.onException(-21, "ACCS Receive Data Error", e);
                        onFinish(-21);
                    }
                }

            }

            @Override
            public void onException(int errorId, String msg) {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.WarnEnable)) {
                    TBSdkLog.w(TAG, seqNum, "[onException] errorId:" + errorId + " detail:" + msg);
                }

                // Errors that arrive after the end are only logged; otherwise the task finishes
                // with -21 whatever errorId the session gave.
                if (!isFinish.get()) {
                    statistcs.onException(errorId, String.format("ACCS Exception Detail: %s", msg), null);
                    onFinish(-21);
                }
            }

            @Override
            public void onResponseCode(int code, Map<String, List<String>> headMap) {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                    StringBuilder stringBuilder = new StringBuilder("[onResponseCode]");
                    stringBuilder.append("responseCode:").append(code);
                    if (headMap != null) {
                        stringBuilder.append(", header:").append(headMap.toString());
                    }
                    TBSdkLog.i(TAG, seqNum, stringBuilder.toString());
                }
                // Headers that arrive after the timeout or after any other finish are ignored.
                if (isFinish.get()) {
                    return;
                }

                try {
                    // Cookies are stored before the code and headers are passed on.
                    ResponseHelper.storeCookies(config.getOrigUrl().toString(), headMap, seqNum);
                    statusCode = code;
                    if (isSync)
                        ((SyncAccsTaskFuture) futureResponse).setHeader(headMap);
                    else
                        repeater.onResponseCode(code, headMap);
                    // The gzip buffer is created here, before any data arrives, so the data
                    // callback can write to it.
                    if (ResponseHelper.parseContentEncoding(headMap)) {
                        bGZip = true;
                        gzipStream = new ByteArrayOutputStream(1024);
                    }
                    contentLength = ResponseHelper.parseBodyLength(headMap);

                    statistcs.onResponseCode(code, headMap);
                    statistcs.onTraceResponse(code, headMap);


                } catch (Exception e) {
                    TBSdkLog.w(TAG, seqNum, "[onResponseCode] error.", e);
                    statistcs.onException(-21, "ACCS OnResponse Error", e);
                    onFinish(-21);
                }

            }
        };

        // doRequest only calls this with a non-null session; a null session would send nothing,
        // and only the timeout would end the task.
        if (session != null) {
            if (statistcs.isNeedTrace()) {
                statistcs.onTraceRequest(config, session.getIp(), String.valueOf(session.getPort()));
            }
            session.request(config.getOrigUrl(), method, headers, config.getRequestBody(), cb);
        }
    }

    private void commitTimeoutTask() {
        // If the timeout wins isFinish, it interrupts the current pool run and reports -22; if any
        // other path finished first, it does nothing.
        this.timeoutTask = new anetwork.channel.task.Task(new Runnable() {
            @Override
            public void run() {
                if(!isFinish.getAndSet(true)){
                    TBSdkLog.i(TAG, seqNum, "[commitTimeoutTask]time out");
                    if(AccsTask.this.taskFuture != null){
                        taskFuture.cancel(true);
                    }
                    onFinish(-22);
                }
            }
        });
        // Fires 20000 ms after async unless onFinish removes it first.
        DelayTaskMgr.sendTaskDelayed(this.timeoutTask, 20000);
    }

    /**
     * Sets isFinish without checking it, because callers such as onException or the catch blocks
     * have not claimed it. The timeout is removed so it can't report a second end later.
     */
    void onFinish(int statusCode) {
        isFinish.set(true);
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "[onFinish] statusCode: " + statusCode);
        }
        DelayTaskMgr.removeTask(timeoutTask);

        DefaultFinishEvent finish = new DefaultFinishEvent(statusCode, statistcs.getStatisticData());
        statistcs.onFinish(finish, false);
        // In sync mode the code and the statistics go into the future, which releases its waiting
        // get; otherwise the repeater passes the finish event to the listener.
        if(isSync) {
            ((SyncAccsTaskFuture)futureResponse).setHttpCode(statusCode);
            ((SyncAccsTaskFuture) futureResponse).onFinish(statistcs.getStatisticData());
        }
        else {
            repeater.onFinish(finish);
        }
    }
}
