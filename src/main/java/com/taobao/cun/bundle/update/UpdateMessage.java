/*
 * A message holding a title and content that always reports thread mode 2.
 */
package com.taobao.cun.bundle.update;

import com.taobao.cun.bundle.framework.Message;

public class UpdateMessage implements Message {

	private String title;
	private String content;

	public UpdateMessage(String title, String content) {
		this.title = title;
		this.content = content;
	}

	@Override
	public int getThreadMode() {
		return 2;
	}

}
