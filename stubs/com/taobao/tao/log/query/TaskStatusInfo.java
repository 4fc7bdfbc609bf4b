/*
 * Stand-in for the remote-log SDK's trace status (outside SDK, no file holds it): what the log
 * server answers a trace status query with, {"session", "taskId", "stop", "strategy": {"type",
 * "queryFrequency"}}. A strategy of type "realtime" keeps pulling the task every queryFrequency
 * seconds; any other type is OTHERS.
 */
package com.taobao.tao.log.query;

import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

public class TaskStatusInfo {

    public enum TraceMode {
        REALTIME, OTHERS
    }

    public static class Strategy {
        public TraceMode type = TraceMode.OTHERS;
        public int queryFrequency;
    }

    private String session;
    private String taskId;
    private boolean stop;
    private final Strategy strategy = new Strategy();

    /** The status of a server answer; null without an answer. */
    public static TaskStatusInfo makeInfo(JSONObject response) {
        if (response == null) {
            return null;
        }
        TaskStatusInfo info = new TaskStatusInfo();
        info.session = response.getString("session");
        info.taskId = response.getString("taskId");
        info.stop = response.getBooleanValue("stop");
        JSONObject strategy = response.getJSONObject("strategy");
        if (strategy != null) {
            String type = strategy.getString("type");
            info.strategy.type = "realtime".equals(type == null ? null : type.toLowerCase(Locale.US)) ? TraceMode.REALTIME : TraceMode.OTHERS;
            info.strategy.queryFrequency = strategy.getIntValue("queryFrequency");
        }
        return info;
    }

    public TraceMode getTraceMode() {
        return strategy.type;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public boolean isStop() {
        return stop;
    }

    public String getSession() {
        return session;
    }

    public String getTaskId() {
        return taskId;
    }
}
