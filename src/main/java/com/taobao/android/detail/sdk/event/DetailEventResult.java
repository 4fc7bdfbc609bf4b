/*
 * Holds an integer result code for event handlers, with shared constants for code 0 and code 1; b
 * and c refer to those same two instances.
 */
package com.taobao.android.detail.sdk.event;

import com.taobao.android.trade.event.EventResult;

/**
 * 事件返回值
 */
public class DetailEventResult implements EventResult {
	/**
	 * 返回码为0的结果
	 */
	public static final DetailEventResult SUCCESS = new DetailEventResult(0);
	
	/**
	 * 返回码为1的结果
	 */
	public static final DetailEventResult FAILURE = new DetailEventResult(1);

	public static final DetailEventResult b = SUCCESS;

	public static final DetailEventResult c = FAILURE;
	
	/**
	 * 返回码
	 */
	public int code;

	/**
	 * 构造器
	 * @param code 返回码
	 */
	public DetailEventResult(int code) {
		this.code = code;
	}
}
