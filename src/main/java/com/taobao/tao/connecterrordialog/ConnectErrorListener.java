package com.taobao.tao.connecterrordialog;

/**
 * What the connection-error dialog asks its host to do: reload, reload on a shake, or leave.
 */
public interface ConnectErrorListener {
	void refresh();

	void shake();

	void goBack();
}
