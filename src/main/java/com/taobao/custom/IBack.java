package com.taobao.custom;

/**
 * A screen that can be left on request, e.g. when the connection-error dialog's back is pressed.
 */
public interface IBack {
	void back();
}
