package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

/**
 * Holds one int timestamp, 0 until set, encoded natively.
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
	public native byte[] packData();
	
	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}


}
