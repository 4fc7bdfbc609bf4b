package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

/**
 * Request holding two status bytes, both 0 until set. Encoding happens natively.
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
	public native byte[] packData();


	/**
	 * Returns 0 without reading buff.
	 */
	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}
}
