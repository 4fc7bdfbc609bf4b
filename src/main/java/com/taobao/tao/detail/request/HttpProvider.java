/*
 * Loads a url synchronously through the degradable network channel and returns the response body
 * bytes, or null when no response comes back. The call blocks the calling thread until it
 * finishes.
 */
package com.taobao.tao.detail.request;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import unnamed.bmq;

/**
 * 同步加载URL内容的http提供者
 */
public class HttpProvider implements bmq.a_2 {

    @Override
    public byte[] loadUrl(String url) {
        RequestImpl request = new RequestImpl(url);
        Response response = new DegradableNetwork(null).syncSend(request, null);
        return response != null ? response.getBytedata() : null;
    }
}
