/*
 * Callback for push messages; a blank getMessageType makes the listener receive every message.
 */
package com.taobao.cun.bundle.push;

public interface PushServiceListener {
	
	public void onMessage(String category, String message);
	public String getMessageType();
}
