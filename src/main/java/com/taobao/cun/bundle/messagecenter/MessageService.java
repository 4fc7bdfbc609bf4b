package com.taobao.cun.bundle.messagecenter;

/**
 * The message center's unread counts per message type, and the title and small icon that its
 * notifications show.
 */
public interface MessageService {

	int getCount(String msgType);

	void setCount(String msgType, int count);

	/**
	 * Reloads the unread counts from the server; a RedDotChangeMessage tells when they changed.
	 */
	void refreshMessages();

	void setTitleAndIcon(String title, int icon);

	String getTitle();

	int getIcon();
}
