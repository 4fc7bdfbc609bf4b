package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Holds three ints: flag, timestamp and count. All are 0 until set; packData writes them in
 * field order.
 */
public class ImReqGetUnionContact implements ItfPacker {
	public static final int CMD_ID = 0x2000001;
	private int flag_;
	private int timestamp_;
	private int count_;

	public int getFlag() {
		return flag_;
	}

	public void setFlag(int flag_) {
		this.flag_ = flag_;
	}

	public void setTimestamp(int timestamp_) {
		this.timestamp_ = timestamp_;
	}
	
	public int getTimestamp() {
		return timestamp_;
	}

	public int getCount() {
		return count_;
	}

	public void setCount(int count_) {
		this.count_ = count_;
	}

	@Override
	public byte[] packData() {
		return Wire.pack(this);
	}
	
	/**
	 * Returns 0 without reading buff.
	 */
	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}
}
