/*
 * Sends the SDK's HTTP requests through one shared instance, either on a pool of four background
 * threads (asyncConnect) or on the caller's thread (syncConnect). Each call reads ApiCache first
 * when its ApiProperty names a cache key and a policy. On a miss, fetch opens connections through
 * open and parses each reply with read, retrying 5xx and network failures and following redirects
 * without using up a try. syncConnect also goes through fetchWaiting, which keeps asking again
 * while the server answers with a task id to finish later. The connectivity flag set by init and
 * the receiver is checked before every request, and cookies flow through CookieMgr on each reply
 * and request.
 */
package android.taobao.apirequest;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.taobao.apirequest.cookie.CookieMgr;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.TaoLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Sends the SDK's HTTP requests: in the background for asyncConnect, on the caller's thread for
 * syncConnect. It answers from ApiCache where the ApiProperty names a cache key, keeps cookies
 * through CookieMgr, retries failed tries, follows redirects (asking the redirect handler first),
 * waits out answers that the server finishes later, and reads a combined answer part by part.
 */
public class ApiRequestMgr {
    private static final String TAG = "TaoSdk.ApiRequest";
    static final String NO_NETWORK = "网络不可用，请检查您的手机是否联网！";
    /**
     * At most this many waits for a later answer; on the next -8 answer fetchWaiting gives up with
     * RESULT_INNER_ERROR.
     */
    private static final int MAX_ASYNC_WAITS = 5;
    /**
     * After this many followed redirects, a further 3xx reply is read as an ordinary answer
     * instead of being followed.
     */
    private static final int MAX_REDIRECTS = 5;

    /**
     * Negative codes made by the SDK itself, kept apart from HTTP status codes in
     * ApiResult.resultCode; -8 marks an answer the server finishes later.
     */
    public static final int RESULT_CANCELED = -1;
    public static final int RESULT_TIMEOUT = -2;
    public static final int RESULT_IO_ERROR = -3;
    public static final int RESULT_NO_NETWORK = -4;
    public static final int RESULT_ASYNC = -8;
    public static final int RESULT_INNER_ERROR = -1000;

    private static ApiRequestMgr sInstance;

    private Context mContext;
    private NetworkConnectionRecerver mReceiver;
    /**
     * Starts true so requests are tried before init has read the real network state; the receiver
     * and UpdateNetworkStatus keep it current.
     */
    private volatile boolean mNetworkAvailable = true;
    /**
     * Four threads and an unbounded queue, so extra requests wait in line instead of being
     * rejected; the core-thread timeout set in the constructor lets idle threads end after 30
     * seconds.
     */
    private final ExecutorService mExecutor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    /**
     * The timeouts and screen size are volatile because setters may run on any thread while worker
     * threads read them.
     */
    private volatile int mConnectTimeout = 10000;
    private volatile int mRetryInterval = 1000;
    private volatile int mReadTimeout = 15000;
    private volatile int mScreenWidth;
    private volatile int mScreenHeight;
    private IConnTypeSelector mConnSelector;
    private ConnRedirectHandler mRedirectHandler;

    private ApiRequestMgr() {
        ((ThreadPoolExecutor) mExecutor).allowCoreThreadTimeOut(true);
    }

    public static synchronized ApiRequestMgr getInstance() {
        if (sInstance == null) {
            sInstance = new ApiRequestMgr();
        }
        return sInstance;
    }

    /** Starts following the network's state. */
    public synchronized void init(Context context) {
        // A second call is ignored while a receiver is registered; destroy clears mReceiver so
        // init can register again.
        if (context == null || mReceiver != null) {
            return;
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mReceiver = new NetworkConnectionRecerver(this);
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Reads the state at once, since the receiver only reports later changes.
        UpdateNetworkStatus();
    }

    public synchronized void destroy() {
        if (mContext != null && mReceiver != null) {
            try {
                // Android throws IllegalArgumentException for a receiver that is not registered;
                // it is logged and ignored.
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                TaoLog.Logw(TAG, "receiver not registered");
            }
        }
        mReceiver = null;
    }

    public void UpdateNetworkStatus() {
        if (mContext == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // With no ConnectivityManager or no active network the flag becomes false, and fetch then
        // fails each request with RESULT_NO_NETWORK without opening a connection.
        mNetworkAvailable = info != null && info.isConnected();
        TaoLog.Logd(TAG, "network available:" + mNetworkAvailable);
    }

    /** Connect and read timeouts in milliseconds, and the wait between two tries. */
    public void setTimeout(int connectTimeout, int retryInterval, int readTimeout) {
        mConnectTimeout = connectTimeout;
        mRetryInterval = retryInterval;
        mReadTimeout = readTimeout;
    }

    /** The screen's size, sent with each request so the server can fit images to it. */
    public void setScreenInfo(int width, int height) {
        mScreenWidth = width;
        mScreenHeight = height;
    }

    public void setConnSelector(IConnTypeSelector selector) {
        mConnSelector = selector;
    }

    public void setUnLockedRedirectUrlHandler(ConnRedirectHandler handler) {
        mRedirectHandler = handler;
    }

    public void onSpdyLibLoad(boolean loaded) {
        // Requests go over HTTP here whether or not the SPDY library loaded; the news is logged.
        TaoLog.Logd(TAG, "spdy lib loaded:" + loaded);
    }

    public ApiID asyncConnect(String url, AsyncDataListener listener) {
        return asyncConnect(url, listener, new ApiProperty());
    }

    /**
     * Sends the request in the background; the listener gets the result on that thread, unless the
     * call is cancelled first.
     */
    public ApiID asyncConnect(final String url, final AsyncDataListener listener, ApiProperty property) {
        // A null property is replaced by the defaults: no cache, GET, two tries.
        final ApiProperty prop = property != null ? property : new ApiProperty();
        final ApiID id = new ApiID();
        id.m_apiProperty = prop;
        id.future = mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                ApiResult result = null;
                // Only an ApiResult found in the cache is used here; any other cached object is
                // ignored and the request is sent. The listener also receives progress, and a -8
                // answer is delivered as it is, since this path does not go through fetchWaiting.
                Object cached = readCache(prop);
                if (cached instanceof ApiResult) {
                    result = (ApiResult) cached;
                } else {
                    result = fetch(url, prop, id, listener);
                }
                // A call cancelled before or during the request produces no onDataArrive.
                if (!id.canceled && listener != null) {
                    listener.onDataArrive(result);
                }
            }
        });
        return id;
    }

    /**
     * Sends the connector's request and returns what the connector parses from the answer. A
     * failed request gives the connector's reading of no answer, with the failure filled in.
     */
    public Object syncConnect(ConnectorHelper helper, ApiProperty property) {
        if (helper == null) {
            return null;
        }
        ApiProperty prop = property != null ? property : new ApiProperty();
        Object cached = readCache(prop);
        // Any cached object is returned as it is, before the connector sees anything.
        if (cached != null) {
            return cached;
        }
        ApiID id = new ApiID();
        id.m_apiProperty = prop;
        ApiResult raw = fetchWaiting(helper.getApiUrl(), prop, id);
        if (raw.isSuccess()) {
            Object parsed = helper.syncPaser(raw.bytedata);
            if (parsed instanceof ApiResult) {
                ApiResult r = (ApiResult) parsed;
                r.syncApiID = id;
                // An expireTime of 0 from the parser is replaced by the reply's Cache-Control
                // max-age.
                if (r.expireTime == 0) {
                    r.expireTime = raw.expireTime;
                }
                // Results are cached only when the gateway reported success; a PageDataObject
                // needs a successful inner result, while other non-null objects are cached without
                // a check.
                if (r.isApiSuccess()) {
                    writeCache(prop, r, raw.expireTime);
                }
            } else if (parsed instanceof PageDataObject) {
                PageDataObject page = (PageDataObject) parsed;
                if (page.result != null && page.result.isApiSuccess()) {
                    writeCache(prop, page, raw.expireTime);
                }
            } else if (parsed != null) {
                writeCache(prop, parsed, raw.expireTime);
            }
            return parsed;
        }
        // For a failed request, only an MTOP connector is asked to build an empty result; any
        // other connector gives null.
        if (!(helper instanceof MTOPConnectorHelper)) {
            return null;
        }
        // The connector parses a null body, and the failure's code and description are copied into
        // whatever it returns, so callers see why it failed.
        Object parsed = helper.syncPaser(null);
        if (parsed instanceof ApiResult) {
            ApiResult r = (ApiResult) parsed;
            r.resultCode = raw.resultCode;
            r.description = raw.description;
            r.timeoutTime = raw.timeoutTime;
            r.syncApiID = id;
        } else if (parsed instanceof PageDataObject) {
            PageDataObject page = (PageDataObject) parsed;
            page.errorCode = String.valueOf(raw.resultCode);
            page.errStr = raw.getDescription();
            page.result = raw;
        }
        return parsed;
    }

    /** Sends the request to url on the caller's thread and returns the raw answer. */
    public ApiResult syncConnect(String url, ApiProperty property) {
        ApiProperty prop = property != null ? property : new ApiProperty();
        ApiID id = new ApiID();
        id.m_apiProperty = prop;
        ApiResult r = fetchWaiting(url, prop, id);
        r.syncApiID = id;
        return r;
    }

    /** Cancels a call; false when it had ended or was never sent. */
    public boolean cancelConnect(ApiID id) {
        if (id == null || id.canceled) {
            return false;
        }
        id.canceled = true;
        if (id.future != null) {
            // Interrupts the worker if it is running; a thread blocked in fetchWaiting's wait ends
            // with RESULT_CANCELED. Setting canceled first also stops fetch before its next try.
            return id.future.cancel(true);
        }
        return false;
    }

    private Object readCache(ApiProperty prop) {
        if (prop.getCacheKey() == null || prop.getCachePolicy() == ApiProperty.CACHE_POLICY_NONE) {
            return null;
        }
        return ApiCache.getInstance().getCacheData(prop.getCacheKey());
    }

    private void writeCache(ApiProperty prop, Object data, int serverExpire) {
        if (prop.getCacheKey() == null) {
            return;
        }
        // The shorter of the two lifetimes, when the server gave one: max-age 60 with expireTime
        // 600 keeps the entry 60 seconds, while max-age 0 or 900 keeps it 600 seconds.
        int expire = serverExpire > 0 && serverExpire < prop.expireTime ? serverExpire : prop.expireTime;
        ApiCache.getInstance().setCacheData(prop.getCacheKey(), data, prop.getCachePolicy(),
                prop.getCacheStoragePolicy(), expire);
    }

    /**
     * Sends the request, and while the server answers that it finishes later, waits the time it
     * asks for and asks again with its task id.
     */
    private ApiResult fetchWaiting(String url, ApiProperty prop, ApiID id) {
        ApiResult r = fetch(url, prop, id, null);
        int waits = 0;
        // Loops only while the last answer is -8 with its task details and the call is not
        // cancelled. With waits counting 0 to 4 there are five waits; the sixth -8 answer ends the
        // loop with an inner error.
        while (r.resultCode == RESULT_ASYNC && r.getAsyncResult() != null && !id.canceled) {
            if (waits++ >= MAX_ASYNC_WAITS) {
                r = new ApiResult(RESULT_INNER_ERROR, "内部错：重试超过最大次数", null);
                break;
            }
            AsyncMtopResult async = r.getAsyncResult();
            Object lock = new Object();
            // addTask runs inside the synchronized block, so anything that synchronizes on lock to
            // notify it cannot do so before wait releases the monitor.
            synchronized (lock) {
                if (AsyncMtopTaskMgr.getInstance().addTask(async.getTaskId(), new LockNotifyTask(this, lock),
                        async.getTimeout())) {
                    try {
                        // The wait is bounded by the server's timeout plus the read timeout, so
                        // the loop asks again even if nothing wakes it; a 1000 ms task timeout
                        // with a 15000 ms read timeout waits at most 16 seconds.
                        lock.wait(async.getTimeout() + mReadTimeout);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that wait cleared and reports the call as
                        // cancelled.
                        Thread.currentThread().interrupt();
                        r = new ApiResult(RESULT_CANCELED, "内部错：请求被取消", null);
                        break;
                    }
                } else {
                    r = new ApiResult(RESULT_INNER_ERROR, "内部错：异步化加入任务失败", null);
                    break;
                }
            }
            if (prop.getInputConnectionHeader() == null) {
                prop.setInputConnectionHeader(new java.util.HashMap<String, String>());
            }
            // The task id and async flag travel as request headers in the caller's own header map,
            // so the next fetch sends them through open.
            prop.getInputConnectionHeader().put("taskId", async.getTaskId());
            prop.getInputConnectionHeader().put("async", String.valueOf(async.getAsync()));
            r = fetch(url, prop, id, null);
        }
        // Removes the two headers again, so a later request with the same property does not carry
        // an old task id.
        if (prop.getInputConnectionHeader() != null) {
            prop.getInputConnectionHeader().remove("taskId");
            prop.getInputConnectionHeader().remove("async");
        }
        return r;
    }

    /** One request with its tries, redirects and answer reading. */
    ApiResult fetch(String url, ApiProperty prop, ApiID id, AsyncDataListener progress) {
        // Both checks return before any try, so no retry interval is slept.
        if (!mNetworkAvailable) {
            return new ApiResult(RESULT_NO_NETWORK, NO_NETWORK, null);
        }
        if (url == null || url.length() == 0) {
            return new ApiResult(RESULT_INNER_ERROR, "内部错：请求地址为空", null);
        }
        // The retry count is the number of tries in all: 2 gives two tries, and 0 or a negative
        // value still gives one.
        int tries = Math.max(1, prop.getRetryTimes());
        String current = url;
        int redirects = 0;
        ApiResult last = null;
        long start = SystemClock.elapsedRealtime();
        for (int i = 0; i < tries; i++) {
            if (id.canceled) {
                return new ApiResult(RESULT_CANCELED, "内部错：请求被取消", null);
            }
            HttpURLConnection conn = null;
            try {
                conn = open(current, prop);
                int code = conn.getResponseCode();
                // Cookies are stored from every reply, redirects included, under the URL that
                // produced it.
                CookieMgr.storeCookies(current, conn.getHeaderFields());
                if (code >= 300 && code < 400 && redirects < MAX_REDIRECTS) {
                    String next = null;
                    if (mRedirectHandler != null) {
                        // The redirect handler may choose the next URL itself; when it returns
                        // null the Location header is used.
                        next = mRedirectHandler.decideRecirect(current, String.valueOf(code), prop);
                    }
                    if (next == null) {
                        next = conn.getHeaderField("Location");
                    }
                    if (next != null) {
                        current = new URL(new URL(current), next).toString();
                        redirects++;
                        // Undoes the loop's increment, so a redirect does not use up a try.
                        i--;
                        continue;
                    }
                }
                last = read(conn, code, current, prop, progress);
                // A 200, -8 or any status below 500 ends the tries, which means 4xx replies are
                // returned without a retry; 5xx replies fall through and are tried again.
                if (last.resultCode == HttpURLConnection.HTTP_OK || last.resultCode == RESULT_ASYNC
                        || code < 500) {
                    if (last.getAsyncResult() != null) {
                        // Records the server's task id on the call's handle so callers can read it
                        // while the answer is pending.
                        id.setTaskId(last.getAsyncResult().getTaskId());
                    }
                    return last;
                }
            } catch (SocketTimeoutException e) {
                TaoLog.Logw(TAG, "timeout:" + current);
                last = new ApiResult(RESULT_TIMEOUT, "网络超时，请稍后再试", null);
                // Milliseconds from the first try to this timeout, over all earlier tries and
                // retry sleeps.
                last.timeoutTime = SystemClock.elapsedRealtime() - start;
            } catch (IOException e) {
                TaoLog.Logw(TAG, "io error:" + e.getMessage());
                last = new ApiResult(RESULT_IO_ERROR, "网络错误，请稍后再试", null);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Sleeps only between tries, never after the last one.
            if (i + 1 < tries && mRetryInterval > 0) {
                SystemClock.sleep(mRetryInterval);
            }
        }
        // After the last try this is the final failure: a timeout, an IO error or the last 5xx
        // reply.
        return last;
    }

    private HttpURLConnection open(String url, ApiProperty prop) throws IOException {
        URL target = new URL(url);
        String host = target.getHost();
        // A selector answering 1 for the host keeps the URL as given; otherwise DnsChecker may
        // give a different URL for the same request.
        boolean direct = mConnSelector != null && mConnSelector.onDecideConnType(host, url) == 1;
        URL resolved = direct ? target : DnsChecker.checkUrl(target);
        HttpURLConnection conn = (HttpURLConnection) resolved.openConnection();
        conn.setConnectTimeout(mConnectTimeout);
        conn.setReadTimeout(mReadTimeout);
        // Redirects are followed by hand in fetch, so the handler can be asked and each hop's
        // cookies stored.
        conn.setInstanceFollowRedirects(false);
        // When the URL was replaced, the original host goes in the Host header so the server still
        // sees the name that was asked for.
        if (resolved != target) {
            conn.setRequestProperty("Host", host);
        }
        if (mScreenWidth > 0 && mScreenHeight > 0) {
            conn.setRequestProperty("x-screen", mScreenWidth + "x" + mScreenHeight);
        }
        Map<String, String> headers = prop.getInputConnectionHeader();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
        }
        CookieMgr.setCookie(conn, url);
        if (prop.isPost()) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // A POST with no data still sends an empty body.
            byte[] body = prop.getPostData() != null ? prop.getPostData() : new byte[0];
            try {
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                // The connection is closed before rethrowing, because fetch's conn is still null
                // when open throws and its finally block cannot close it.
                conn.disconnect();
                throw e;
            }
        }
        return conn;
    }

    private ApiResult read(HttpURLConnection conn, int code, String url, ApiProperty prop,
            AsyncDataListener progress) throws IOException {
        // For 4xx and 5xx replies the body is read from the error stream, which may be null; the
        // result then has no bytes.
        InputStream raw = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        String phase = phaseName(url);
        // -1 when the server sent no length, which is passed on to onProgress as the total.
        int total = conn.getContentLength();
        ApiResult result = null;
        if (raw != null) {
            CounterInputStream in = new CounterInputStream(raw);
            try {
                // A combined answer is read part by part only for a 200 reply, with big pipe mode
                // on and a listener set; otherwise the whole body is buffered.
                if (code == HttpURLConnection.HTTP_OK && prop.isBigPipeMode() && prop.m_bigPipeListener != null) {
                    result = readBigPipe(in, prop.m_bigPipeListener);
                } else {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        if (progress != null) {
                            // Reports bytes read so far after each chunk of up to 4096 bytes.
                            progress.onProgress(phase, in.m_count, total);
                        }
                    }
                    result = new ApiResult(code, conn.getResponseMessage(), out.toByteArray());
                }
            } finally {
                in.close();
            }
        } else {
            result = new ApiResult(code, conn.getResponseMessage(), null);
        }
        result.expireTime = maxAge(conn.getHeaderField("Cache-Control"));
        String taskId = conn.getHeaderField("taskId");
        // A taskId header turns any reply into a pending one (-8), with async defaulting to 1 and
        // the wait to 1000 ms when those headers are missing or not numbers.
        if (taskId != null && taskId.length() > 0) {
            int async = parseInt(conn.getHeaderField("async"), 1);
            long timeout = parseInt(conn.getHeaderField("timeout"), 1000);
            result.setAsyncResult(new AsyncMtopResult(taskId, async, timeout));
            result.resultCode = RESULT_ASYNC;
        }
        return result;
    }

    /**
     * A combined answer has one part a line. Each goes to the listener in turn; the first result
     * it returns ends the answer. When it returns none, every part was delivered.
     */
    private ApiResult readBigPipe(InputStream in, BigPipeListener listener) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int sequence = 0;
        int b;
        while (true) {
            b = in.read();
            // Ends a part at a newline or at the end of the stream, so a last part with no newline
            // is still delivered.
            if (b == '\n' || b == -1) {
                // Empty lines are skipped and carriage returns dropped, so "a\r\n\nb" gives part 0
                // "a" and part 1 "b"; the sequence counts only delivered parts.
                if (line.size() > 0) {
                    ApiResult r = listener.onApiReceived(sequence++, line.toByteArray());
                    if (r != null) {
                        return r;
                    }
                    line.reset();
                }
                if (b == -1) {
                    break;
                }
            } else if (b != '\r') {
                line.write(b);
            }
        }
        ApiResult done = new ApiResult(HttpURLConnection.HTTP_OK);
        done.setErrCode(ApiResult.API_SUCCESS);
        return done;
    }

    private static String phaseName(String url) {
        try {
            String api = Uri.parse(url).getQueryParameter("api");
            return api != null ? api : url;
        } catch (Exception e) {
            return url;
        }
    }

    private static int maxAge(String cacheControl) {
        if (cacheControl == null) {
            return 0;
        }
        // "no-cache, max-age=120" gives 120; a missing directive, or one like "max-age=abc", gives
        // 0, which writeCache reads as no server lifetime.
        for (String part : cacheControl.split(",")) {
            String p = part.trim();
            if (p.startsWith("max-age=")) {
                return parseInt(p.substring("max-age=".length()), 0);
            }
        }
        return 0;
    }

    private static int parseInt(String s, int dflt) {
        if (s == null) {
            return dflt;
        }
        try {
            // Surrounding spaces are trimmed first, so " 30 " reads as 30; any other text gives
            // the default.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
