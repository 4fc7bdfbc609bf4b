package com.taobao.cun.bundle.framework;

/**
 * Registered with MessageManager for one message class; called with each message of exactly that
 * class, on the thread its thread mode picks.
 */
public interface MessageReceiver<T extends Message> {

	void onMessage(T message);
}
