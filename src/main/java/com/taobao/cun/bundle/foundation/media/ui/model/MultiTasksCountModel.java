/*
 * Counts the outcome of a batch of tasks and holds its lifecycle state. It starts with every task
 * remaining and the state INIT. Each incrementSuccess or incrementFailure moves one task out of
 * remaining, so successCount + failureCount + remaining stays equal to total. The state setters
 * replace the state directly without checking the previous one.
 */
package com.taobao.cun.bundle.foundation.media.ui.model;

import com.taobao.cun.bundle.foundation.media.enumeration.MultiTasksState;

/**
 * 多任务数量的model，少量业务数据
 */
public class MultiTasksCountModel {

    /**
     * 总数
     */
    private int total;

    /**
     * 成功数量
     */
    private int successCount;

    /**
     * 失败数量
     */
    private int failureCount;

    /**
     * 剩余数量
     */
    private int remaining;

    /**
     * 状态
     */
    private MultiTasksState state;

    /**
     * 多任务数量的model
     */
    public MultiTasksCountModel(int total) {
        this.total = total;
        this.failureCount = 0;
        this.successCount = 0;
        this.remaining = total;
        this.state = MultiTasksState.INIT;
    }

    /**
     * 总数
     */
    public int getTotal() {
        return this.total;
    }

    public int getSuccessCount() {
        return this.successCount;
    }

    public int getFailureCount() {
        return this.failureCount;
    }

    public int getRemaining() {
        return this.remaining;
    }

    public MultiTasksState getState() {
        return this.state;
    }

    /**
     * 成功数量增加1
     */
    public void incrementSuccess() {
        this.successCount++;
        // Example: with total 5, two successes and one failure leave remaining at 2.
        this.remaining--;
    }

    /**
     * 失败数量增加1
     */
    public void incrementFailure() {
        this.failureCount++;
        this.remaining--;
    }

    public void setInProgress() {
        // isInProgress reports true only after this call and before setCompleted or setCanceled
        // replaces the state.
        this.state = MultiTasksState.INPROGRESS;
    }

    public void setCompleted() {
        this.state = MultiTasksState.COMPLETED;
    }

    public void setCanceled() {
        this.state = MultiTasksState.CANCELED;
    }

    public boolean isInProgress() {
        return this.state == MultiTasksState.INPROGRESS;
    }

}
