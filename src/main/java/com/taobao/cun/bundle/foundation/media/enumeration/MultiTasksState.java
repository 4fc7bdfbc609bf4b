/*
 * Declaration order sets each ordinal: INIT is 0 and CANCELED is 3.
 */
package com.taobao.cun.bundle.foundation.media.enumeration;

/**
 * 多任务的状态：未开始、进行中、已完成、已取消
 */
public enum MultiTasksState {
	INIT, INPROGRESS, COMPLETED, CANCELED
}
