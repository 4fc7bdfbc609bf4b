/*
 * Message carrying a free-text reason for exiting; getThreadMode returns 2, as AccountMessage
 * does.
 */
package com.taobao.cun.bundle.publics.common;

import com.taobao.cun.bundle.framework.Message;

/**
 * 退出消息
 * 
 */
public class ExitMessage implements Message {

	private String reason;
	
	public ExitMessage(String reason) {
		this.reason=reason;
	}

	/**
	 * 获得原因
	 * @return 原因
	 */
	public String getReason() {
		return reason;
	}

	@Override
	public int getThreadMode() {
		return 2;
	}
	
	

}
