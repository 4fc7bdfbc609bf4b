/*
 * A framework Message carrying a text string, with getThreadMode fixed at 2 for every instance.
 */
package com.taobao.cun.bundle.common;

import com.taobao.cun.bundle.framework.Message;

/**
 * 共用的Message
 * 1. 系统退出事件
 */
public class ExitMessage implements Message {
	private String text;
	
	public ExitMessage(String text){
		this.text = text;
	}

	@Override
	public int getThreadMode() {
		return 2;
	}

	public String getText() {
		return text;
	}
}
