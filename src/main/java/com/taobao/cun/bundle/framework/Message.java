/*
 * Message contract that exposes only an int thread mode.
 */
package com.taobao.cun.bundle.framework;

public interface Message {

	int getThreadMode();
}
