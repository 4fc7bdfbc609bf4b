/*
 * A serializable event whose id is the public type field and whose parameter is the public data
 * object, both set by the caller.
 */
package com.taobao.android.detail.sdk.event;

import com.taobao.android.trade.event.Event;

import java.io.Serializable;

/**
 * 详情页事件
 */
public class DetailEvent implements Event, Serializable {
	/**
	 * 事件类型
	 */
	public int type;
	
	/**
	 * 事件数据
	 */
	public Object data;

	@Override
	public int getEventId() {
		return type;
	}

	@Override
	public Object getParam() {
		return data;
	}
}
