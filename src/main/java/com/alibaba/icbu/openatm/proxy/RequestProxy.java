/*
 * Downloads a URL with HttpURLConnection on behalf of callers and reports back through each
 * HttpRequestParam's Message. request and requestDelayed pass a param to the base class under type
 * code 1, which handleMessage dispatches on. For that code it runs the callback's prepare step,
 * performs the download in doHttpRequest, runs the over step and then sends the param. The
 * instance is a lazily built singleton that release clears, so the next getInstance builds a fresh
 * one. getThreadName supplies the name atm-network-request to the base class.
 */
package com.alibaba.icbu.openatm.proxy;

import android.os.Message;

import com.taobao.cun.util.IoUtil;
import com.alibaba.icbu.openatm.proxy.ProxyParam.RespType;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求代理
 */
public class RequestProxy extends AbstractProxy {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile RequestProxy instance;

    public static RequestProxy getInstance() {
        if (instance == null) {
            synchronized (RequestProxy.class) {
                if (instance == null) {
                    instance = new RequestProxy();
                }
            }
        }
        return instance;
    }

    @Override
    protected void release() {
        // Takes the same class lock as getInstance, so clearing cannot interleave with creation.
        synchronized (RequestProxy.class) {
            instance = null;
        }
    }

    @Override
    protected String getThreadName() {
        return "atm-network-request";
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only code 1 is handled; any other code is ignored but still reported as handled by
        // returning true.
        switch (extractType(msg.what)) {
            case 1: { // 处理http请求
                ProxyParam.HttpRequestParam param = (ProxyParam.HttpRequestParam) msg.obj;
                ProxyParam.HttpRequestParam.ICallback callback = param.getCallback();
                // A stop request at any of the four checks breaks out before param.send, so the
                // caller's Message is never delivered for a stopped request.
                if (callback != null) {
                    if (callback.shouldStop()) {
                        break;
                    }
                    callback.onStatusChanged(ProxyParam.HttpRequestParam.Status.prepare, param);
                    if (callback.shouldStop()) {
                        break;
                    }
                }
                // Never throws an IOException; it always leaves either a SERVER or an ERROR result
                // on the param.
                doHttpRequest(param);
                if (callback != null) {
                    if (callback.shouldStop()) {
                        break;
                    }
                    callback.onStatusChanged(ProxyParam.HttpRequestParam.Status.over, param);
                    if (callback.shouldStop()) {
                        break;
                    }
                }
                param.send();
            }
            break;
        }
        return true;
    }

    public int request(ProxyParam.HttpRequestParam param) {
        // Uses the same code 1 that handleMessage dispatches on; the int comes straight from the
        // base class.
        return send((byte) 1, param);
    }

    public int requestDelayed(ProxyParam.HttpRequestParam param, long delay) {
        return sendDelayed((byte) 1, param, delay);
    }

    private void doHttpRequest(ProxyParam.HttpRequestParam param) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(param.url);
            connection = (HttpURLConnection) url.openConnection();
            // Waits up to 10 seconds to connect and then up to 5 seconds between reads.
            connection.setConnectTimeout(10 * 1000);
            connection
                    .setRequestProperty(
                            "User-Agent",
                            "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.3) Gecko/2008092510 Ubuntu/8.04 (hardy) Firefox/3.0.3");
            connection.setReadTimeout(5 * 1000);
            connection.setRequestProperty("Accept-Language", "en-us,en;q=0.7,zh-cn;q=0.3");
            connection.setRequestProperty("Accept-Encoding", "utf-8");
            connection.connect();
            int responseCode = connection.getResponseCode();
            param.setResponseCode(responseCode);
            // Only 200 counts as success. A 404, for example, leaves null data with ERROR while
            // responseCode still records 404.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                OutputStream os = null;
                if (param.file != null) {
                    // Removes any existing file at the destination before writing a new one there.
                    param.file.delete();
                    os = new FileOutputStream(param.file);
                } else {
                    os = new ByteArrayOutputStream();
                }
                IoUtil.copyStream(connection.getInputStream(), os);
                if (param.file != null) {
                    // An empty array rather than null marks success in file mode, so the null
                    // check on data still distinguishes failures.
                    param.setResult(new byte[0], RespType.SERVER);
                } else {
                    byte[] content = ((ByteArrayOutputStream) os).toByteArray();
                    param.setResult(content, RespType.SERVER);
                }
            } else {
                param.setResult(null, RespType.ERROR);
            }
        } catch (IOException e) {
            // A failure while connecting, reading or writing the file gives null data with ERROR.
            // responseCode keeps whatever was set before the failure, or 0.
            param.setResult(null, RespType.ERROR);
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, so the connection is released even after an
                // exception.
                connection.disconnect();
            }
        }
    }
}
