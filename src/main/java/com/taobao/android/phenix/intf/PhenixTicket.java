/*
 * Holds per-request state: a key, the dispatched task id and a cancel flag.
 */
package com.taobao.android.phenix.intf;

/**
 * Phenix任务门票
 */
public class PhenixTicket {
    protected String key = "";
    ITaskDispatcher.TaskId taskId;
    boolean cancelled = false;

}
