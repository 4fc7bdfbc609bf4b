/*
 * Sends synchronous HTTP requests through one delegate network client, which is chosen once in the
 * constructor. sendGet hands its arguments to doSend. doSend builds a RequestImpl with
 * buildRequest, calls syncSend on the delegate and returns its Response. When that response is
 * null, doSend reports it to the statistics channel with result code -251 and still returns null.
 * The two static helpers use no instance state: isEnabled answers true for every host, and
 * resetNetworkStat clears the NetworkStat entry for a host.
 */
package mtopsdk.ncache;

import android.content.Context;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.anet.ANetwork;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.HttpNetwork;
import anetwork.channel.ssl.ISslCallback;
import anetwork.channel.stat.NetworkStat;
import anetwork.channel.statist.Statistics;
import anetwork.channel.statist.StatisticsUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import pnf.this_.object.does.not.Exist;

import unnamed.ByteArrayBodyHandler;
import unnamed.UrlRewriter;

public class CacheNetwork {
    Network network;

    /**
     * A null type falls back to degrage, and the default branch also builds a DegradableNetwork,
     * so DegradableNetwork is the fallback delegate.
     */
    public CacheNetwork(Context context, NetworkType networkType) {
        this.network = null;
        if (networkType == null) {
            networkType = NetworkType.degrage;
        }
        switch (networkType) {
            case http:
                this.network = new HttpNetwork(context);
                return;
            case spdy:
                this.network = new ANetwork(context);
                return;
            case degrage:
                this.network = new DegradableNetwork(context);
                return;
            default:
                this.network = new DegradableNetwork(context);
                return;
        }
    }

    /**
     * Behaves the same as passing degrage explicitly.
     */
    public CacheNetwork(Context context) {
        this(context, NetworkType.degrage);
    }

    /**
     * Issues a GET with no body and no SSL callback; followRedirects and retryTime are copied onto
     * the request.
     */
    public Response sendGet(String url, Map<String, String> headers, boolean followRedirects, boolean needCache, int retryTime) {
        return doSend(url, headers, null, followRedirects, needCache, retryTime, "GET", null);
    }

    // needCache is accepted but not used when building the request
    private Response doSend(String url, Map<String, String> headers, byte[] requestBody, boolean followRedirects,
            boolean needCache, int retryTime, String method, ISslCallback sslCallback) {
        Request request = buildRequest(url, headers, requestBody, followRedirects, retryTime, method, sslCallback);
        Response response;
        // The field is package-visible and not final, so it is checked before use; if it is null,
        // the request is still built but never sent, and null is returned.
        if (this.network != null) {
            response = this.network.syncSend(request, null);
            if (response == null) {
                // report the empty response to the statistics channel
                try {
                    // The URL is null when buildRequest could not parse the rewritten URL, so the
                    // host is then reported as an empty string.
                    String host = request.getURL() == null ? "" : request.getURL().getHost();
                    Map<String, String> argsMap = StatisticsUtil.getArgsMap("Request returns null for url: " + url, null);
                    if (argsMap != null) {
                        argsMap.put("resultCode", String.valueOf(-251));
                        argsMap.put("exceptionType", "rt");
                        argsMap.put("host", host);
                        Statistics.commitNetworkException(argsMap);
                    }
                } catch (Throwable e) {
                    TBSdkLog.e("NCache", "UT error.", e);
                }
            }
        } else {
            TBSdkLog.e("NCache", "delegate network error");
            response = null;
        }
        return response;
    }

    private Request buildRequest(String url, Map<String, String> headers, byte[] requestBody, boolean followRedirects, int retryTime, String method, ISslCallback sslCallback) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        RequestImpl request = new RequestImpl();
        // If the rewritten URL is malformed, the exception is only logged and the request carries
        // no URL.
        try {
            request.setUrL(new URL(UrlRewriter.rewrite(url)));
        } catch (MalformedURLException e) {
            TBSdkLog.e("NCache", "url", e);
        }
        if (headers != null) {
            // Each map entry becomes one BasicHeader, in the map's keySet order; a null map leaves
            // the request headers unset.
            ArrayList<Header> aheaders = new ArrayList();
            for (String key : headers.keySet()) {
                aheaders.add(new BasicHeader(key, (String) headers.get(key)));
            }
            request.setHeaders(aheaders);
        }
        // A body handler is attached only for a non-null array, so GET requests from sendGet carry
        // no body.
        if (requestBody != null) {
            request.setBodyHandler(new ByteArrayBodyHandler(this, requestBody));
        }
        request.setFollowRedirects(followRedirects);
        request.setRetryTime(retryTime);
        request.setMethod(method);
        request.setSslCallback(sslCallback);
        return request;
    }

    /**
     * The host argument is never read.
     */
    public static boolean isEnabled(String host) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        return true;
    }

    public static void resetNetworkStat(String host) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        NetworkStat.getNetworkStat().reset(host);
    }

    /**
     * The constructor maps http to HttpNetwork, spdy to ANetwork and degrage to DegradableNetwork.
     */
    public enum NetworkType {
        http,
        spdy,
        degrage
    }
}
