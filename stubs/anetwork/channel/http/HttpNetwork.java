/*
 * Stand-in for the network SDK's HttpNetwork (outside SDK, not available): sends requests over
 * HttpURLConnection. Failures the network layer sees itself answer with a status code below 0:
 * -1 no URL, -2 timeout, -3 other I/O error.
 */
package anetwork.channel.http;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import anetwork.channel.Network;
import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
import anetwork.channel.NetworkListener;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.statist.StatisticData;

public class HttpNetwork implements Network {

    public static final int ERROR_NO_URL = -1;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_IO = -3;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final Context context;

    public HttpNetwork(Context context) {
        this.context = context;
    }

    @Override
    public Response syncSend(Request request, Object requestContext) {
        Result result = null;
        int attempts = request == null ? 1 : request.getRetryTime() + 1;
        for (int i = 0; i < attempts; i++) {
            result = send(request);
            if (result.statusCode > 0) {
                break;
            }
        }
        return result;
    }

    @Override
    public Future<Response> asyncSend(final Request request, final Object requestContext, final Handler handler,
            final NetworkListener listener) {
        return EXECUTOR.submit(new Callable<Response>() {
            @Override
            public Response call() {
                final Result result = (Result) syncSend(request, requestContext);
                deliver(handler, new Runnable() {
                    @Override
                    public void run() {
                        notifyListener(listener, result, requestContext);
                    }
                });
                return result;
            }
        });
    }

    private static void deliver(Handler handler, Runnable call) {
        if (handler == null) {
            call.run();
        } else {
            handler.post(call);
        }
    }

    private static void notifyListener(NetworkListener listener, Result result, Object requestContext) {
        if (listener instanceof NetworkCallBack.ResponseCodeListener) {
            ((NetworkCallBack.ResponseCodeListener) listener).onResponseCode(result.statusCode, result.headers,
                    requestContext);
        }
        if (listener instanceof NetworkCallBack.InputStreamListener && result.statusCode > 0) {
            ((NetworkCallBack.InputStreamListener) listener).onInputStreamGet(
                    new ByteArrayParcelableInputStream(result.body == null ? new byte[0] : result.body), requestContext);
        }
        if (listener instanceof NetworkCallBack.FinishListener) {
            ((NetworkCallBack.FinishListener) listener).onFinished(result, requestContext);
        }
    }

    private Result send(Request request) {
        Result result = new Result();
        if (request == null || request.getURL() == null) {
            result.statusCode = ERROR_NO_URL;
            result.desc = "no URL";
            return result;
        }
        long start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) request.getURL().openConnection();
            connection.setRequestMethod(request.getMethod());
            connection.setInstanceFollowRedirects(request.getFollowRedirects());
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (body != null && !"GET".equals(request.getMethod())) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            result.statusCode = connection.getResponseCode();
            result.desc = connection.getResponseMessage();
            result.statistic.firstDataTime = System.currentTimeMillis() - start;
            Map<String, List<String>> headers = new HashMap<String, List<String>>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                headers.put(header.getKey(), new ArrayList<String>(header.getValue()));
            }
            result.headers = headers;
            InputStream in = result.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            result.body = in == null ? null : readAll(in);
        } catch (SocketTimeoutException e) {
            result.statusCode = ERROR_TIMEOUT;
            result.statistic.timeoutType = result.statistic.firstDataTime == 0 ? "|connect" : "|socket";
            result.desc = e.toString();
            result.error = e;
        } catch (IOException | RuntimeException e) {
            result.statusCode = ERROR_IO;
            result.desc = e.toString();
            result.error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        StatisticData statistic = result.statistic;
        statistic.host = request.getURL().getHost();
        statistic.isSSL = "https".equals(request.getURL().getProtocol());
        statistic.resultCode = result.statusCode;
        statistic.oneWayTime = System.currentTimeMillis() - start;
        statistic.oneWayTime_ANet = statistic.oneWayTime;
        statistic.recDataTime = statistic.oneWayTime - statistic.firstDataTime;
        statistic.totalSize = result.body == null ? 0 : result.body.length;
        statistic.dataSpeed = statistic.oneWayTime > 0 ? statistic.totalSize / statistic.oneWayTime : 0;
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** One answer; also the finish event of an asynchronous request. */
    static class Result implements Response, NetworkEvent.FinishEvent {
        int statusCode;
        String desc;
        byte[] body;
        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        Throwable error;
        final StatisticData statistic = new StatisticData();

        @Override
        public int getStatusCode() {
            return statusCode;
        }

        @Override
        public int getHttpCode() {
            return statusCode;
        }

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public byte[] getBytedata() {
            return body;
        }

        @Override
        public Map<String, List<String>> getConnHeadFields() {
            return headers;
        }

        @Override
        public Throwable getError() {
            return error;
        }

        @Override
        public StatisticData getStatisticData() {
            return statistic;
        }
    }

    /** An answer body already read, handed on as a stream. */
    static class ByteArrayParcelableInputStream implements ParcelableInputStream {
        private final byte[] data;
        private int position;

        ByteArrayParcelableInputStream(byte[] data) {
            this.data = data;
        }

        @Override
        public int length() {
            return data.length;
        }

        @Override
        public int available() {
            return data.length - position;
        }

        @Override
        public int read(byte[] buffer) {
            return readBytes(buffer, 0, buffer.length);
        }

        @Override
        public int readBytes(byte[] buffer, int offset, int count) {
            if (position >= data.length) {
                return -1;
            }
            int n = Math.min(count, data.length - position);
            System.arraycopy(data, position, buffer, offset, n);
            position += n;
            return n;
        }

        @Override
        public int readByte() {
            return position < data.length ? data[position++] & 0xff : -1;
        }

        @Override
        public long skip(int count) {
            int n = Math.max(0, Math.min(count, data.length - position));
            position += n;
            return n;
        }

        @Override
        public void close() throws RemoteException {
            position = data.length;
        }
    }
}
