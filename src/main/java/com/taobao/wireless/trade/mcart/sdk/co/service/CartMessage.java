/*
 * Wraps a single mutable message string, null until setMessage runs.
 */
package com.taobao.wireless.trade.mcart.sdk.co.service;

public class CartMessage {
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
