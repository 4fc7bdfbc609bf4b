/*
 * Downloads the content file of each configured splash and keeps at most one running download per
 * splash. sync compares the model's splashes with the tickets held from the last pass: it keeps a
 * running ticket, starts downloads for splashes that have none and cancels tickets of splashes
 * that are gone. Download callbacks record finished download ids, and those tickets are pruned
 * either at once or at the end of a running sync, so the next sync downloads that splash again.
 * The monitor of this object guards the syncing flag, and lock guards tickets and finishedIds.
 */
package com.taobao.cun.bootscreen;

import com.taobao.cun.bootscreen.data.Splash;
import com.taobao.cun.bundle.foundation.network.download.DownloadCallback;
import com.taobao.cun.bundle.foundation.network.download.DownloadOption;
import com.taobao.cun.bundle.foundation.network.download.DownloadTicket;
import com.taobao.cun.downloader.FileDownloader;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BootScreenResourceSyncer implements DownloadCallback.DownloadFailCallback, DownloadCallback.DownloadSuccessCallback {

    static class BootScreenResourceSyncerInstance {
        private static BootScreenResourceSyncer instance = new BootScreenResourceSyncer();
    }

    public static BootScreenResourceSyncer getInstance() {
        return BootScreenResourceSyncerInstance.instance;
    }

    /**
     * True while a sync pass runs; callbacks then defer pruning to that pass.
     */
    private boolean syncing;
    private Object lock = new Object();
    /**
     * Splash id to the ticket of its running download.
     */
    private HashMap<String, DownloadTicket> tickets = new HashMap<String, DownloadTicket>();
    /**
     * Download ids, not splash ids, reported by the callbacks and not yet pruned.
     */
    private Set<String> finishedIds = new HashSet<String>();

    private BootScreenResourceSyncer() {

    }

    /**
     * The unsynchronized check is only a shortcut; the check under the monitor decides. With no
     * splashes the flag is never set and nothing is cancelled.
     */
    public void sync() {
        if (!syncing) {
            Collection<Splash> splashes = BootScreenModel.getInstance().getSplashes();
            if (!splashes.isEmpty()) {
                synchronized (this) {
                    if (syncing) {
                        return;
                    }
                    syncing = true;
                }
                HashMap<String, DownloadTicket> newTickets = new HashMap<String, DownloadTicket>();
                HashMap<String, DownloadTicket> oldTickets;
                synchronized (lock) {
                    // The tickets are taken out for the duration of the pass; example: old tickets
                    // for A and C with splashes A and B keeps A, starts B and cancels C.
                    oldTickets = new HashMap<String, DownloadTicket>(tickets);
                    tickets.clear();
                }
                for (Splash splash : splashes) {
                    if (!BootScreenUtil.isValid(splash)) {
                        continue;
                    }
                    // keep downloads that are still running for this splash
                    DownloadTicket ticket = oldTickets.remove(splash.id);
                    if (ticket != null) {
                        newTickets.put(splash.id, ticket);
                        continue;
                    }
                    // A null ticket stores nothing, so the next sync tries this splash again.
                    ticket = FileDownloader.getInstance().download(splash.contentUrl, buildDownloadOption(splash));
                    if (ticket != null) {
                        newTickets.put(splash.id, ticket);
                    }
                }
                // cancel downloads of splashes that are no longer configured
                for (DownloadTicket ticket : oldTickets.values()) {
                    ticket.cancel();
                }
                synchronized (lock) {
                    tickets = newTickets;
                }
                synchronized (this) {
                    // Pruning after the new tickets are in place removes downloads that finished
                    // during this pass.
                    pruneFinished();
                    syncing = false;
                }
            }
        }
    }

    private DownloadOption buildDownloadOption(Splash splash) {
        DownloadOption option = new DownloadOption();
        option.wifiOnly = splash.onlyWifiSupported;
        option.resumable = true;
        option.callback = this;
        // Ten-minute timeout with three retries; the md5 is passed so the downloader can check the
        // file.
        option.timeoutMillis = 600000;
        option.retryCount = 3;
        option.md5 = splash.contentMd5;
        return option;
    }

    /**
     * Matches on each ticket's download id. The set is cleared afterwards, so ids matching no
     * ticket are dropped.
     */
    private void pruneFinished() {
        synchronized (lock) {
            Iterator<Map.Entry<String, DownloadTicket>> iter = tickets.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, DownloadTicket> entry = iter.next();
                if (finishedIds.contains(entry.getValue().getId())) {
                    iter.remove();
                }
            }
            finishedIds.clear();
        }
    }

    @Override
    public void onFail(String id, int errorCode) {
        BootScreenUtil.log("sync boot-screen resource @" + id + " failed! [" + errorCode + "]");
        // Failure and success are handled alike: the ticket is removed, so the next sync requests
        // that splash again. While a sync runs, it prunes the recorded id once its tickets are in place.
        synchronized (lock) {
            finishedIds.add(id);
        }
        synchronized (this) {
            if (!syncing) {
                pruneFinished();
            }
        }
    }

    @Override
    public void onSuccess(String id) {
        BootScreenUtil.log("sync boot-screen resource @" + id + " success!");
        synchronized (lock) {
            finishedIds.add(id);
        }
        // Same handling as onFail.
        synchronized (this) {
            if (!syncing) {
                pruneFinished();
            }
        }
    }

}
