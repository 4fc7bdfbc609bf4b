package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

/**
 * 返回
 */
public class GoBackEvent implements Event {
	/**
	 * 事件类型
	 */
	public static final int TYPE = 20002;
	
	@Override
	public int getEventId() {
		// Fixed type 20002; this event carries no data, so getParam() returns null.
		return TYPE;
	}

	@Override
	public Object getParam() {
		return null;
	}
}
