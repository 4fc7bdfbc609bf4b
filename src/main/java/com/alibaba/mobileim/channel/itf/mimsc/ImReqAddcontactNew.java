/*
 * Holds the values of one request and turns them into bytes by handing the whole object to
 * Wire.pack. unpackData reads nothing and returns 0, so replies are not decoded into this object.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Request carrying a contact, a type byte and a message. packData writes them in field order.
 */
public class ImReqAddcontactNew implements ItfPacker {
	public static final int CMD_ID = 0x2000002;
	/**
	 * Starts as a fresh ContactInfo, so getContact returns a non-null object until setContact
	 * replaces it, possibly with null.
	 */
	private ContactInfo contact_ = new ContactInfo();
	private byte type_;
	private String message_;

	/**
	 * Defaults to 0x9 rather than 0 and keeps that value until setSupportFlag overrides it.
	 */
	private int supportFlag_ = 0x9; 
	
	public ContactInfo getContact() {
		return contact_;
	}

	public void setContact(ContactInfo contact_) {
		this.contact_ = contact_;
	}

	public byte getType() {
		return type_;
	}

	public void setType(byte type_) {
		this.type_ = type_;
	}

	public String getMessage() {
		return message_;
	}

	public void setMessage(String message_) {
		this.message_ = message_;
	}
	
	public int getSupportFlag() {
		return supportFlag_;
	}

	public void setSupportFlag(int supportFlag_) {
		this.supportFlag_ = supportFlag_;
	}



	@Override
	public byte[] packData() {
		return Wire.pack(this);
	}

	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}
}
