/*
 * Sends one HTTP or HTTPS request through HttpURLConnection and packs the outcome into a Result.
 * connect picks the IP or original URL and checks the network. It opens a connection through
 * getConnection, which chooses a proxy, sets up TLS in supportHttps and applies headers and
 * timeouts in setConnectionProp. It then writes any POST body, reads the status and headers, turns
 * redirects into an updated request instead of following them, and streams the body through
 * readResponseContent. Failures become negative codes plus retry flags, and a lazily built default
 * SSL socket factory is shared across all calls.
 */
package anetwork.channel.http;

import android.os.Build;

import anetwork.channel.anet.ResponseHelper;
import anetwork.channel.entity.Repeater;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Result;
import anetwork.channel.ssl.ANetX509TrustManager;
import anetwork.channel.ssl.SSLTunnelSocketFactory;
import anetwork.channel.statist.Statistics;
import anetwork.channel.util.ByteArray;
import anetwork.channel.util.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import mtopsdk.common.util.TBSdkLog;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * 实现HttpURLConnection方式下的具体请求过程的工具类
 */
public class ConnectionHelper {

    //---------------Constants---------------
    private static final String POST = "POST";
    /**
     * Tag used on every log line of this class, alongside the per-request sequence number.
     */
    private static final String TAG = "ANet.ConnectionHelper";

    //---------------Private Members---------------
    private static SSLSocketFactory defaultSSLSocketFactory = null;

    /**
     * 发送请求
     *
     * @param req       请求封装类
     * @param delegate  回调句柄
     * @param statistic 统计管理类
     * @return Result 返回结果，其中包含是否需要重试表示、返回结果数据、是否需要重定向、回应码和回应头
     */
    public static Result connect(RequestConfig req, Repeater delegate, Statistics statistic) {
        // Starts at 0 so the catch blocks can tell whether a real HTTP status was already read;
        // they only overwrite it while still 0, so a timeout while reading a 200 body keeps 200.
        int code = 0;
        String seq = statistic.getSeqNo();
        Result result = new Result();
        byte[] stream = null;
        Map<String, List<String>> headers = null;
        boolean needRetry = false;
        boolean forceHost = false;
        URL url = null;
        // The IP URL is used only when both the request and the global helper allow it; otherwise
        // the original URL is used and the IP flag is cleared, so the 500 fallback below cannot
        // trigger.
        if (req.isIpRequest() && NetworkStatusHelper.isIpRequest()) {
            url = req.getIpUrl();
        }
        if (url == null) {
            url = req.getOrigUrl();
            req.setIpRequest(false);
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seq, "REQUEST_URL:" + url);
        }
        // The do/while(false) lets each early failure break straight to the single result-assembly
        // block after the loop.
        do {
            // -6 marks a request with no usable URL.
            if (url == null) {
                code = -6;
                break;
            }
            // -2 marks no network; this is recorded before any connection is opened.
            if (!NetworkStatusHelper.isNetworkAvailable()) {
                code = -2;
                statistic.onException(code, "NO NET", null);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                    TBSdkLog.e(TAG, seq, "no network");
                }
                break;
            }
            HttpURLConnection conn = null;

            try {
                statistic.onStarted();

                // Returns a configured but not yet connected connection; if it is null the whole
                // exchange is skipped and code stays 0.
                conn = (HttpURLConnection) getConnection(req, url, seq);

                if (conn != null) {

                    if (statistic.isNeedTrace()) {
                        statistic.onTraceRequest(conn, req);
                    }
                    // The statistic stage marks are called in order onStarted, onDnsed,
                    // onConnected, onPosted, matching the stages of the request.
                    statistic.onDnsed();
                    conn.connect();
                    statistic.onConnected();
                    // The body must be written after connect and before getResponseCode, because
                    // reading the status sends the request and closes its output.
                    postData(conn, req, seq);
                    statistic.onPosted();
                    statistic.onTraceRequestBody(req.getClonedRequestBody());

                    code = conn.getResponseCode();

                    if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                        TBSdkLog.i(TAG, seq, "[connect]responseCode=" + code);
                    }
                    // A 500 on an IP-address request clears the IP flag and sets forceRetry so the
                    // caller can retry against the host name; headers and body are not read, so
                    // the result carries 500 and a null body.
                    if (code == 500 && req.isIpRequest()) {
                        req.setIpRequest(false);
                        forceHost = true;
                        break;
                    }
                    headers = readResponseHeads(conn, req, seq);

                    statistic.onResponseCode(code, headers);

                    if (checkNeedRedirect(code)) {
                        if (req.getFollowRedirects()) {
                            String location = conn.getHeaderField("Location");
                            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                                TBSdkLog.i(TAG, seq, "[connect] 302 redirect location: " + location);
                            }
                            if (location != null) {
                                if (location.startsWith("http")) {
                                    req.updateRequest(new URL(location));
                                } else if (location.startsWith("//")) {
                                    req.updateRequest(new URL(url.getProtocol() + ":" + location));
                                } else {
                                    // A relative location resolves against the original URL, so
                                    // the host is kept. A malformed location throws here,
                                    // lands in the Throwable branch and keeps the 3xx code.
                                    req.updateRequest(new URL(req.getOrigUrl(), location));//get wrong httpurl will throw exception at here
                                }
                                // needRedirect tells the caller to reissue the updated request;
                                // the delegate is not told the 3xx code and no body is read.
                                result.needRedirect = true;
                            } else {
                                delegate.onResponseCode(code, headers);
                            }
                            // In both branches this break skips reading the body of the redirect
                            // response.
                            break;
                        } else {
                            // When redirects are not followed, the 3xx is reported and its body is
                            // read like any other response.
                            delegate.onResponseCode(code, headers);
                        }
                    } else {
                        delegate.onResponseCode(code, headers);
                    }

                    // Reached for non-redirect responses and unfollowed redirects; the body bytes
                    // become result.out.
                    stream = readResponseContent(conn, delegate, statistic, req);

                }

            } catch (SocketTimeoutException e) {
                // Besides the GET-only retry rule, -1 is set only if no status has been read yet.
                needRetry = "GET".equals(req.getMethod());//是否需要重试,只允许GET
                if (code == 0)
                    code = -1;
                statistic.onSocketTimeout(url);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                    TBSdkLog.e(TAG, seq, "[connect]SocketTimeout url=" + url
                            + NetworkStatusHelper.getNetworkDetail(), e);
                }
            } catch (ConnectTimeoutException e) {
                if (code == 0)
                    code = -1;
                statistic.onConnectTimeout(url);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                    TBSdkLog.e(TAG, seq, "[connect]ConnectTimeout url=" + url
                            + NetworkStatusHelper.getNetworkDetail(), e);
                }
                // Connect timeouts are marked retryable for any method, unlike socket timeouts.
                needRetry = true;
            } catch (ConnectException e) {
                if (code == 0)
                    code = -1;
                statistic.onException(code, "HTTP ConnectException", e);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                    TBSdkLog.e(TAG, seq, "[connect]ConnectException", e);
                }
                // Refused or failed connections are also retryable for any method.
                needRetry = true;
            } catch (SSLHandshakeException e) {
                // -3 separates handshake and certificate failures; they are not marked retryable.
                if (code == 0)
                    code = -3;
                statistic.onException(code, "HTTP SSLHandshakeException", e);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                    TBSdkLog.e(TAG, seq, "[connect]SSL certificate error.", e);
                }
            } catch (CancellationException e) {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                    TBSdkLog.e(TAG, seq, "request cancelled=");
                }
                // -5 replaces any status already read; readResponseContent throws this when the
                // thread is interrupted mid-read.
                code = -5;
            } catch (Throwable e) {
                // This catch-all also takes a malformed redirect URL and other read errors; such
                // failures are not marked retryable.
                if (code == 0)
                    code = -1;
                statistic.onException(code, "HTTP Exception", e);
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                    TBSdkLog.e(TAG, seq, "[connect]Exception occur url=" + url
                            + NetworkStatusHelper.getNetworkDetail(), e);
                }
            } finally {
                // Disconnecting in finally releases the connection on every path; a failure here
                // is only logged.
                if (conn != null) {
                    try {
                        conn.disconnect();
                    } catch (Throwable e) {
                        TBSdkLog.w(TAG, seq, "[connect]http disconnect Exception.", e);
                    }
                }
            }
        } while (false);

        // The Result is filled on every path, and the trace hooks receive the headers and body
        // even when they are null.
        result.httpCode = code;
        result.out = stream;
        result.needRetry = needRetry;
        result.header = headers;
        result.forceRetry = forceHost;
        statistic.onTraceResponse(code, headers);
        statistic.onTraceResponseBody(stream);
        statistic.onTrace();
        return result;
    }

    public static boolean checkNeedRedirect(int code) {
        // For example, 301, 302 and 307 give true, while 304, 200 and 400 give false.
        return code >= 300 && code < 400 && code != 304;
    }

    /**
     * 往HttpURLConnection写数据
     *
     * @param conn HTTP网络连接
     * @param req  请求封装类
     * @param seq  序列码
     */
    private static void postData(HttpURLConnection conn, RequestConfig req, String seq) {
        // Only POST writes a body; write errors are logged and swallowed, so connect still goes on
        // to read the response.
        if (POST.equalsIgnoreCase(req.getMethod())) {
            TBSdkLog.i(TAG, seq, "[postData]");
            OutputStream out = null;
            try {
                out = conn.getOutputStream();
                req.postData(out);
            } catch (Exception e) {
                TBSdkLog.w(TAG, seq, "[postData] post data error");
            } finally {
                // The stream is flushed and then closed; a close failure is only logged.
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        TBSdkLog.w(TAG, seq, "[postData]close outputstream error");
                    }
                }
            }

        }
    }


    /**
     * 从HttpURLConnection读取返回数据
     *
     * @param conn       HTTP网络连接
     * @param delegate   回调句柄
     * @param statistref 统计管理类
     * @param req
     * @return byte[] 返回的数据，无可读的输入流时为空
     * @throws java.io.IOException
     */
    private static byte[] readResponseContent(HttpURLConnection conn, Repeater delegate, Statistics statistref, RequestConfig req) throws IOException {
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, statistref.getSeqNo(), "[readResponseContent]");
        }
        byte[] stream = null;
        boolean firstdata = true;
        int index = 0;
        String seqNo = statistref.getSeqNo();
        InputStream in = null;
        // getInputStream throws FileNotFoundException for error statuses, so the error stream is
        // taken instead and error bodies are still returned.
        try {
            in = conn.getInputStream();
        } catch (FileNotFoundException ex) {
            try {
                in = conn.getErrorStream();
            } catch (Exception exx) {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.WarnEnable)) {
                    TBSdkLog.w(TAG, seqNo, "[readResponseContent]getErrorStream error origin url:" + req.getOrigUrl(), exx);
                }
            }
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.WarnEnable)) {
                TBSdkLog.w(TAG, seqNo, "[readResponseContent]getInputStream error origin url:" + req.getOrigUrl(), ex);
            }
        }
        // A null return leaves result.out null in connect.
        if (in == null) {
            // 没有可读的输入流
            return null;
        }
        GZIPInputStream zin = null;
        DataInputStream dataIn = null;
        String cee = conn.getContentEncoding();
        // Only an encoding exactly equal to "gzip" is decompressed; any other encoding is returned
        // as raw bytes.
        if (cee != null && "gzip".compareTo(cee) == 0) {
            zin = new GZIPInputStream(in);
            dataIn = new DataInputStream(zin);
        } else {
            dataIn = new DataInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // getContentLength gives -1 when the length is unknown, and that -1 is passed to the
        // delegate as the total.
        long contentLen = (long) conn.getContentLength();
        String need = conn.getContentType();
        // An image body over 10 * 1024 * 1024 = 10485760 bytes is only reported to statistics;
        // reading carries on.
        if ((contentLen > (long) (10 * 1024 * 1024)) && need != null && need.indexOf("image/") != -1) {
            Map<String, String> exargs = new HashMap<String, String>();
            exargs.put("resultCode", "-9998");
            exargs.put("errorMsg", "content length exceeds 10M!");
            exargs.put("url", req.getOrigUrl().toString());
            exargs.put("exceptionType", "rt");
            // 数据传输超过10M,采集样本上报
            Statistics.commitNetworkException(exargs);
        }
        try {
            int dataLength = 0;
            byte[] readBuffer = new byte[2048];
            // Reads in 2048-byte chunks. Each chunk is appended to the full body and also copied
            // into a pooled ByteArray for the delegate, so the delegate sees progress while the
            // whole body builds up.
            while ((dataLength = dataIn.read(readBuffer, 0, readBuffer.length)) != -1) {
                // The interrupt check runs once per chunk; the CancellationException reaches
                // connect, which sets -5.
                if (Thread.currentThread().isInterrupted()) {
                    throw new CancellationException("task cancelled");
                }
                ByteArray byteArray = ByteArrayPool.getInstance().retrieveAndCopy(readBuffer, dataLength);
                out.write(readBuffer, 0, dataLength);
                if (firstdata) {
                    firstdata = false;
                    statistref.onDataFirstReceived();
                }
                // index is a 1-based chunk counter, passed to the delegate with each chunk.
                index++;
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                    TBSdkLog.d(TAG, seqNo, "[readResponseContent]" + " index:" + index + " dataLength:" + dataLength);
                }
                delegate.onDataReceiveSize(index, (int) contentLen, byteArray);
            }
            // Set only after end of stream; if reading throws, stream stays null and
            // onDataFinished reports 0.
            stream = out.toByteArray();
        } finally {
            try {
                in.close();
            } catch (IOException ignore) {
            }
            try {
                if (dataIn != null) {
                    dataIn.close();
                }
            } catch (IOException ignore) {
            }
            try {
                if (zin != null) {
                    zin.close();
                }
            } catch (IOException ignore) {
            }
            statistref.onDataFinished(stream == null ? 0 : stream.length);
        }
        return stream;
    }

    /**
     * 从HttpURLConnection中读取返回头数据
     *
     * @param conn HTTP网络连接
     * @param req
     * @param seq  序列号
     * @return Map<String, List<String>>    返回头数据结构
     */
    public static Map<String, List<String>> readResponseHeads(HttpURLConnection conn, RequestConfig req, String seq) {
        // Cookies are stored against the original URL even when the request went to an IP URL.
        Map<String, List<String>> headerFields = conn.getHeaderFields();
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
            TBSdkLog.d(TAG, seq, "[readResponseHeads] header" + headerFields);
        }
        ResponseHelper.storeCookies(req.getOrigUrl().toString(), headerFields, seq);
        return headerFields;
    }


    /**
     * Counts retries, minus one for a degraded request, floored at 0; e.g. a degraded request on
     * its first retry gives 1 - 1 = 0 and is treated as a first attempt.
     */
    private static int getCurrentRetryTime(RequestConfig req) {
        int retry = req.getCurrentRetryTimes();
        if (req.getRequest().getIsRequestDegrade()) {
            retry--;
        }
        if (retry < 0)
            retry = 0;
        return retry;
    }

    /**
     * 获取connect
     *
     * @param req 请求
     * @param url 地址，可能为IP地址
     * @param seq 序列号
     * @return URLConnection    网络连接
     * @throws java.io.IOException
     */
    public static URLConnection getConnection(RequestConfig req, URL url, String seq) throws IOException {
        Proxy proxy = null;
        HttpProxy httpProxy = null;
        HttpURLConnection conn = null;
        // On mobile networks the configured proxy is used, and its Basic Authorization header is
        // added after the connection is opened.
        if (NetworkStatusHelper.getStatus().isMobile()) {
            httpProxy = NetworkSdkSetting.getHttpProxy();
            if (httpProxy != null) {
                proxy = NetworkSdkSetting.getHttpProxy().proxy;
            }
        }
        // On WiFi the system proxy is used only when the retry count is 0, so later retries go
        // direct.
        if (proxy == null && NetworkStatusHelper.getStatus() == NetworkStatusHelper.NetworkStatus.WIFI && getCurrentRetryTime(req) == 0) {
            String host = android.net.Proxy.getDefaultHost();
            if (host != null) {
                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));
            }
        }
        if (proxy != null) {

            conn = (HttpURLConnection) url.openConnection(proxy);
        } else {
            conn = (HttpURLConnection) url.openConnection();
        }

        // HTTPS setup runs before setConnectionProp, while the connection is still unconnected.
        if ("https".equalsIgnoreCase(url.getProtocol())) {
            supportHttps(conn, req, seq);
        }

        if (httpProxy != null) {
            conn.setRequestProperty("Authorization", httpProxy.getBasicAuthorization());
        }
        setConnectionProp(conn, req, seq);

        return conn;
    }


    private static void supportHttps(HttpURLConnection connection, final RequestConfig req, String seq) {
        // Below Froyo (API 8) no HTTPS setup is done at all; the SDK string is parsed into a
        // number for the comparison.
        if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
            TBSdkLog.i(TAG, seq, "[supportHttps]Froyo 以下版本不支持https");
            return;
        }
        HttpsURLConnection conn = (HttpsURLConnection) connection;
        try {

            SSLSocketFactory sslSocketFactory = NetworkSdkSetting.getSSLSocketFactory();


            // Factory choice order: the configured one, otherwise the shared default built from
            // ANetX509TrustManager.
            if (sslSocketFactory == null) {
                if (defaultSSLSocketFactory == null) {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{new ANetX509TrustManager()}, null);
                    defaultSSLSocketFactory = sslContext.getSocketFactory();
                }
                sslSocketFactory = defaultSSLSocketFactory;
            }

            // On retries, if an HTTPS proxy is known, the chosen factory is wrapped to tunnel
            // through that proxy with the request's user agent.
            if (getCurrentRetryTime(req) != 0) {
                HttpHost httpHost = NetworkStatusHelper.getHttpsProxyInfo();
                if (httpHost != null) {
                    sslSocketFactory = new SSLTunnelSocketFactory(httpHost.getHostName(), httpHost.getPort(),
                            sslSocketFactory, req.getUserAgent());
                }
            }
            conn.setSSLSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            // On failure the error is logged and the connection keeps its platform default
            // factory.
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                TBSdkLog.e(TAG, seq, "[supportHttps]set CA verify error.", e);
            }

        }

        if (NetworkSdkSetting.getHostnameVerifier() != null) {
            conn.setHostnameVerifier(NetworkSdkSetting.getHostnameVerifier());
        } else {
            // The fallback verifier checks the certificate against req.getHost() instead of the
            // connected name, so an IP-address URL is verified against the request's host name.
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(req.getHost(), session);
                }
            });
        }
    }

    /**
     * 参数化HttpUrlconnection
     *
     * @param conn HTTP网络连接
     * @param req  请求
     * @param seq  序列号
     */
    private static void setConnectionProp(HttpURLConnection conn, RequestConfig req, String seq) {
        if (conn != null) {
            // Connect and read timeouts come from the request config; expiry surfaces in connect
            // as the timeout catches.
            conn.setConnectTimeout(req.getConnectTimeout());
            conn.setReadTimeout(req.getReadTimeout());
            if (req.getUserAgent() != null) {
                conn.setRequestProperty("User-Agent", req.getUserAgent());
            }
            conn.setRequestProperty("Accept-Encoding", req.getAcceptencoding());
            conn.setRequestProperty("Connection", "keep-alive");
            List<Header> list = req.getHeaders();
            if (list != null && list.size() > 0) {
                // The header list is locked while it is copied, and addRequestProperty is used so
                // repeated header names are all kept.
                synchronized (list) {
                    for (int i = 0; i < list.size(); i++) {
                        Header header = list.get(i);
                        if (header != null) {
                            conn.addRequestProperty(header.getName(), header.getValue());
                        }
                    }
                }
            }

            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                TBSdkLog.i(TAG, seq, "[setConnectionProp] props:" + conn.getRequestProperties());
            }
            // Turn off URLConnection's auto redirect to handle redirect yourself
            conn.setInstanceFollowRedirects(false);
            try {
                // An invalid method is only logged, and the connection keeps HttpURLConnection's
                // default of GET.
                conn.setRequestMethod(req.getMethod());
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
                    TBSdkLog.i(TAG, seq, "REQUEST_METHOD:" + req.getMethod());
                }
            } catch (ProtocolException e) {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.ErrorEnable)) {
                    TBSdkLog.w(TAG, seq, "conn.setRequestMethod error.", e);
                }

            }
            if (POST.equalsIgnoreCase(req.getMethod())) {
                // doOutput must be set here, before connect, so postData can call getOutputStream.
                conn.setDoOutput(true);
                conn.setDoInput(true);
            }
            if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
                // On very old Android versions keep-alive is turned off JVM-wide, overriding the
                // Connection header set above.
                System.setProperty("http.keepAlive", "false");
            }

        }
    }
}
