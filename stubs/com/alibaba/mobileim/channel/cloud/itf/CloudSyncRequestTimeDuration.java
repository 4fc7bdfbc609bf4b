package com.alibaba.mobileim.channel.cloud.itf;

/**
 * Stands in for the chat channel SDK's time range of a cloud message sync: from the start time
 * back to the end time (seconds; the start is the newer end, -1 as end means no end). a() and
 * b() are the start and the end under the names the app calls.
 */
public class CloudSyncRequestTimeDuration {

    private long startTime;
    private long endTime;

    public CloudSyncRequestTimeDuration() {
    }

    public CloudSyncRequestTimeDuration(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long a() {
        return startTime;
    }

    public long b() {
        return endTime;
    }
}
