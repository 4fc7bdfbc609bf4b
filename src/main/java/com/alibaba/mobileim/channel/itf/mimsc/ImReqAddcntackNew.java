package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Request whose fields packData writes in field order. This class only holds the values to
 * be sent.
 */
public class ImReqAddcntackNew implements ItfPacker {
	public static final int CMD_ID = 0x2000005;
	private byte opcode_;
	private String contactId_;
	private long groupId_;
	private String nickName_;
	private String message_;

	public byte getOpcode() {
		return opcode_;
	}

	public void setOpcode(byte opcode_) {
		this.opcode_ = opcode_;
	}

	public String getContactId() {
		return contactId_;
	}

	public void setContactId(String contactId_) {
		this.contactId_ = contactId_;
	}

	public long getGroupId() {
		return groupId_;
	}

	public void setGroupId(long groupId_) {
		this.groupId_ = groupId_;
	}

	public String getNickName() {
		return nickName_;
	}

	public void setNickName(String nickName_) {
		this.nickName_ = nickName_;
	}

	public String getMessage() {
		return message_;
	}

	public void setMessage(String message_) {
		this.message_ = message_;
	}

	/**
	 * The fields in declaration order, as the chat channel's packets are written.
	 */
	@Override
	public byte[] packData() {
		return Wire.pack(this);
	}

	/**
	 * Returns 0 without reading buff, so it reports success for any input, including null.
	 */
	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}
}
