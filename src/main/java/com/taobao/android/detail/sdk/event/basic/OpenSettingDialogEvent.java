/*
 * An event with fixed id 20003 that carries no parameter; getParam returns null.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.trade.event.Event;

/**
 * 打开设置
 */
public class OpenSettingDialogEvent implements Event {
	
	/**
	 * 事件类型
	 */
	public static final int TYPE = 20003;
	
	@Override
	public int getEventId() {
		return TYPE;
	}

	@Override
	public Object getParam() {
		return null;
	}
}
