/*
 * Holds a list of business ids for a request whose bytes come from a native packData. unpackData
 * returns 0 without reading.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

import java.util.ArrayList;

public class ImReqDeSubBiz implements ItfPacker {
	public static final int CMD_ID = 0x1001002;
	/**
	 * Null until setBizIds is called.
	 */
	private ArrayList<Integer> biz_ids;

	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}

	public ArrayList<Integer> getBizIds() {
		return biz_ids;
	}

	public void setBizIds(ArrayList<Integer> biz_ids) {
		this.biz_ids = biz_ids;
	}

	@Override
	public native byte[] packData();

}
