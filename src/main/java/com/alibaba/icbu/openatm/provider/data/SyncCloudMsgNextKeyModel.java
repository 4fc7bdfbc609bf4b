package com.alibaba.icbu.openatm.provider.data;

/**
 * Where paging through a conversation's cloud messages continues: the key of the next page,
 * valid for the sync that started at the given time.
 */
public class SyncCloudMsgNextKeyModel {

    private final String targetId;
    private final String nextKey;
    private final long time;

    public SyncCloudMsgNextKeyModel(String targetId, String nextKey, long time) {
        this.targetId = targetId;
        this.nextKey = nextKey;
        this.time = time;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getNextKey() {
        return nextKey;
    }

    public long getTime() {
        return time;
    }
}
