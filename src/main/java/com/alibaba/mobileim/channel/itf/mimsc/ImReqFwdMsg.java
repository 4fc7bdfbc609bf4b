/*
 * Holds sender and receiver ids, a message id, a type byte and a message text for a request whose
 * bytes come from a native packData. unpackData throws a RuntimeException, so this class can only
 * be used for sending.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

public class ImReqFwdMsg implements ItfPacker {

	/**
	 * Not final, so unlike the CMD_ID of the other request classes here, it can be reassigned at
	 * runtime.
	 */
	public static int CMD_ID = 0x1000091;
	
	/**
	 * Two command constants, 0 and 1. Neither is read inside this class.
	 */
	public static byte SIP_CMD_ACK = 0,SIP_CMD_SEND = 1;
	
	private String formId; // points to java.lang.String
	private String toId; // points to java.lang.String
	private long msgId; // Default value is 0
	private byte type; // Default value is 0
	private String message; // points to java.lang.String
	
	
	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getToId() {
		return toId;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public int unpackData(byte[] buff) {

		throw new RuntimeException();
	}

	@Override
	public native byte[] packData();

}
