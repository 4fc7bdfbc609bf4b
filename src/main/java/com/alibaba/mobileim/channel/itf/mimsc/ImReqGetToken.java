/*
 * Encodes its fields by handing the whole object to Wire.pack. unpackData never reads its input
 * and returns 0.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Holds a type byte and a string; packData writes them in field order.
 */
public class ImReqGetToken implements ItfPacker {

	public static final int CMD_ID = 0x1000006;
	/**
	 * Starts at 0, and clientusedata_ stays null, until their setters run.
	 */
	private byte type_;
	private String clientusedata_;

	public byte getType() {
		return type_;
	}

	public void setType(byte type_) {
		this.type_ = type_;
	}

	public String getClientusedata() {
		return clientusedata_;
	}

	public void setClientusedata(String clientusedata_) {
		this.clientusedata_ = clientusedata_;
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
