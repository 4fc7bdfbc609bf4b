/*
 * Holds two strings, an operation and request data, for a request encoded by a native packData.
 * unpackData returns 0 without reading.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

public class ImReqOfflinemsg implements ItfPacker{   
	public static final int CMD_ID = 0x100001d;
	/**
	 * Both strings stay null until their setters are called.
	 */
	private String operation_;
	private String reqData_;

	public String getOperation() {
		return operation_;
	}

	public void setOperation(String operation_) {
		this.operation_ = operation_;
	}

	public String getReqData() {
		return reqData_;
	}

	public void setReqData(String reqData_) {
		this.reqData_ = reqData_;
	}

	@Override
	public native byte[] packData();

	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}

}
