/*
 * Holds download state: an HttpNetwork bound to the application context, a thread-safe map keyed
 * by string, and a public timeout.
 */
package com.taobao.marketing.tbadapter;

import anetwork.channel.Network;
import anetwork.channel.http.HttpNetwork;

import com.taobao.marketing.adapter.download.IMarketingDownload;
import com.taobao.tao.Globals;

import java.util.concurrent.ConcurrentHashMap;

public class TBDownloadAdapter implements IMarketingDownload {
    private Network network = new HttpNetwork(Globals.getApplication());
    /**
     * ConcurrentHashMap rejects null keys and values.
     */
    private ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();
    public int timeout = 60;
}
