/*
 * Holds a ReadTimes object and an int flag for a request encoded by a native packData. unpackData
 * returns 0 without reading.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

public class ImReqMessageRead implements ItfPacker {
	public static final int CMD_ID = 0x1000212;
    
	/**
	 * Created eagerly, so getReadTimes returns a non-null object until setReadTimes replaces it.
	 * flag_ starts at 2.
	 */
	private ReadTimes readTimes_ = new ReadTimes();
	private int flag_ =  2;
	
	public int getFlag() {
		return flag_;
	}

	public void setFlag(int flag_) {
		this.flag_ = flag_;
	}

	public ReadTimes getReadTimes() {
		return readTimes_;
	}

	public void setReadTimes(ReadTimes readTimes_) {
		this.readTimes_ = readTimes_;
	}

	@Override
	public native byte[] packData();
	
	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}


}
