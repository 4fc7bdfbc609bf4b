/*
 * Loads image URLs asynchronously through the network library and turns the library's callbacks
 * into an ImageResponse passed to an ImageResponseCallback. load parses the URL, builds a request
 * that sends no cookies and follows redirects, copies the caller's headers, and hands a
 * NetworkResponseListener to asyncSend. The listener fills one shared response as events arrive.
 * It fires the callback when the body stream shows up, or at finish if the stream never did.
 */
package com.taobao.android.phenix.impl;

import android.content.Context;
import android.os.RemoteException;

import anetwork.channel.Network;
import anetwork.channel.NetworkCallBack;
import anetwork.channel.NetworkEvent;
import anetwork.channel.Request;
import anetwork.channel.aidl.ParcelableInputStream;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.android.phenix.intf.ILoader;
import com.taobao.android.phenix.toolbox.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

public class HttpLoader implements ILoader {

    Network network;

    HttpLoader(Context context) {
        network = new DegradableNetwork(context);
    }

    /**
     * Returns null for a malformed URL instead of throwing, so load can report the failure through
     * the callback.
     */
    private URI parseUri(String url) {
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public void load(String url, int bizId, Map<String, String> httpHeaders, final ImageResponseCallback callback) {
        URI uri = parseUri(url);

        if (uri == null) {
            // A malformed URL is answered synchronously on the caller's thread with status -6 and
            // no data, and no request is sent.
            callback.onResponse(new ImageResponse(-6, null));
            return;
        }

        Logger.debug("PHENIX.ALL", "[Load] async download image url:%s", url);

        Request request = new RequestImpl(uri);
        request.setCookieEnabled(false);
        request.setFollowRedirects(true);

        request.setBizId(bizId);

        if (httpHeaders != null) {
            for (Map.Entry<String, String> header : httpHeaders.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }

        network.asyncSend(request, null, null, new NetworkResponseListener(callback));
    }

    static class NetworkResponseListener implements NetworkCallBack.FinishListener, NetworkCallBack.InputStreamListener,
            NetworkCallBack.ResponseCodeListener {
        final ImageResponse response;
        final ImageResponseCallback callback;
        /**
         * Set once the callback has run, so onFinished doesn't deliver the same response again
         * after onInputStreamGet already did.
         */
        boolean completed;

        public NetworkResponseListener(ImageResponseCallback callback) {
            this.response = new ImageResponse();
            this.callback = callback;
            this.completed = false;
        }

        @Override
        public void onFinished(NetworkEvent.FinishEvent finishEvent, Object object) {
            // Statistics may arrive after the callback has already run. They go onto the same
            // response object the callback received.
            if (finishEvent != null) {
                response.setStatisticData(finishEvent.getStatisticData());
            }

            // Reached with completed still false only when no body stream arrived. The callback
            // then gets the status code seen so far, or 102 if none came.
            if (!completed) {
                completed = true;
                callback.onResponse(response);
            }
        }

        @Override
        public boolean onResponseCode(int responseCode, Map<String, List<String>> headers, Object context) {
            response.setStatusCode(responseCode);

            return true;
        }

        @Override
        public void onInputStreamGet(ParcelableInputStream parcelableInputStream, Object context) {
            // The first wrapped stream is kept, and a later call won't replace it.
            if (response.getInputStream() == null) {
                response.setInputStream(new ResponseInputStream(parcelableInputStream));
            }

            try {
                if (parcelableInputStream != null) {
                    // Content length comes from the parcelable stream rather than a header. A
                    // RemoteException leaves it at its previous value.
                    response.setContentLength(parcelableInputStream.length());

                    Logger.debug("PHENIX.ALL", "get content length from ParcelableInputStream success:%d", response.getContentLength());
                } else {
                    Logger.warn("PHENIX.ALL", "get content length from http header failed");
                }
            } catch (RemoteException e) {
                Logger.error("PHENIX.ALL", "get content length from ParcelableInputStream error:%s", e.getMessage());
            }

            completed = true;
            callback.onResponse(response);
        }
    }
}
