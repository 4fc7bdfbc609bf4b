/*
 * Callback contract for tracing an image request by URL: connection, cache lookup, cache and
 * network dispatch, decode and scale each get a start and complete hook, and cancel reports an
 * abandoned URL.
 */
package com.taobao.phenix.intf;

import anetwork.channel.Response;

public interface IImageFlowRecorder {
    void onStartConnection(String url);

    void onCompleteConnection(Response response, String url);

    void onLookupFlagRecorded(boolean inL2, String url);

    void onStartLookupCache(String url);

    void onCompleteLookupCache(DiskCacheResult result, String url);

    /**
     * Unlike the other hooks this one takes no URL; it gets a miss flag, a source label and an
     * untyped events object.
     */
    void onCompleteLookupMem(boolean isMiss, String fromType, Object events);

    void onStartDispatchCache(String url);

    void onCompleteDispatchCache(String url);

    void onStartDispatchNet(String url);

    void onCompleteDispatchNet(String url);

    void onStartDecode(String url);

    void onCompleteDecode(DecodedError result, String url);

    void onStartScale(String url);

    void onCompleteScale(String url);

    void cancel(String url);

    enum DecodedError {
        SUCCESS, OOM_ERROR, EMPTY_DATA_ERROR, UNLINK_SO_ERROR, UNKNOWN_ERROR
    }

    enum DiskCacheResult {
        NON, EXPIRED, EXACT_SIZE, HIGH_SIZE, LOW_SIZE
    }
}
