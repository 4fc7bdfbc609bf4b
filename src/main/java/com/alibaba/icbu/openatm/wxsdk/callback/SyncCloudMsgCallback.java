package com.alibaba.icbu.openatm.wxsdk.callback;

import com.alibaba.mobileim.channel.cloud.itf.CloudSyncRequestTimeDuration;

/**
 * Progress of a cloud history sync: the synced time range, the start, the end and a failure.
 */
public interface SyncCloudMsgCallback {
    void onSyncDuration(CloudSyncRequestTimeDuration duration);

    void onSyncStart();

    void onSyncComplete();

    void onSyncFailed();
}
