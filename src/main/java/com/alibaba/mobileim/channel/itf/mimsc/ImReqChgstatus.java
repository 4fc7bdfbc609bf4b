/*
 * Carries two bytes to Wire.pack, which turns the whole object into the packet bytes.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Request holding two status bytes, both 0 until set; packData writes them in field order.
 */
public class ImReqChgstatus implements ItfPacker {
	public static final int CMD_ID = 0x100001c;
	private byte basicStatus_;
	private byte predefStatus_;

	public byte getBasicStatus() {
		return basicStatus_;
	}

	public void setBasicStatus(byte basicStatus_) {
		this.basicStatus_ = basicStatus_;
	}

	public byte getPredefStatus() {
		return predefStatus_;
	}

	public void setPredefStatus(byte predefStatus_) {
		this.predefStatus_ = predefStatus_;
	}

	@Override
	public byte[] packData() {
		return Wire.pack(this);
	}


	/**
	 * Always returns 0 without reading buff, so a reply cannot be parsed back into the two status
	 * fields.
	 */
	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}
}
