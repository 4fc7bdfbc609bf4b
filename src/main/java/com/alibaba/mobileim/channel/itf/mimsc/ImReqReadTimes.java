/*
 * Holds a flag and a record limit for a request encoded by a native packData. unpackData returns 0
 * without reading its input.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

public class ImReqReadTimes implements ItfPacker {
	public static final int CMD_ID = 0x1000211;
	private int flag_;
	/**
	 * Starts at 20 rather than 0, while flag_ starts at 0.
	 */
	private int maxRecords_ = 20;

    	public int getFlag() {
    		return flag_;
    	}
		
    	public void setFlag(int flag_) {
    		this.flag_ = flag_;
    	}

		public int getMaxRecords() {
			return maxRecords_;
		}
		
		public void setMaxRecords(int maxRecords_) {
			this.maxRecords_ = maxRecords_;
		}

	@Override
	public native byte[] packData();

	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}
}
