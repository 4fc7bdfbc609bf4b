/*
 * Passes the whole object to Wire.pack for encoding. unpackData ignores the buffer and returns 0,
 * so replies are not decoded here.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Holds one int timestamp, 0 until set; packData writes it.
 */
public class ImReqGetWwGroup implements ItfPacker{
	public static final int CMD_ID = 0x2000006;
	private int timestamp_;
	
	public int getTimestamp() {
		return timestamp_;
	}
	public void setTimestamp(int timestamp_) {
		this.timestamp_ = timestamp_;
	}
	
	@Override
	public byte[] packData() {
		return Wire.pack(this);
	}
	
	/**
	 * Always returns 0, whatever buff holds.
	 */
	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}


}
