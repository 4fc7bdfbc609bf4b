/*
 * Event payload for a tapped dynamic component. It carries the biz name and target URL, plus trace
 * data filled in by chainable setters that each return the same message.
 */
package com.taobao.cun.ui.dynamic.message;

public class DynamicComponentMessage {

    public String bizName;

    public String targetUrl;

    /**
     * Created up front so setTrace and setTraceKey can write into it without a null check.
     */
    public TraceInfo traceInfo = new TraceInfo();

    public String extra;


    public DynamicComponentMessage(String bizName, String targetUrl) {
        this.bizName = bizName;
        this.targetUrl = targetUrl;
    }

    public DynamicComponentMessage setTrace(int position, int sourceId, String extra) {
        this.traceInfo.position = position;
        this.traceInfo.sourceId = sourceId;
        this.extra = extra;
        return this;
    }

    public DynamicComponentMessage setTraceKey(String key) {
        this.traceInfo.traceKey = key;
        return this;
    }

    public static class TraceInfo {

        public int position;
        public int sourceId;
        public String traceKey;
    }

}
