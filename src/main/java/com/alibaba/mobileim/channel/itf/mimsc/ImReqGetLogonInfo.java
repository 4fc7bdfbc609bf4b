/*
 * Request with no fields of its own. packData is native, and unpackData returns 0 without reading.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

public class ImReqGetLogonInfo implements ItfPacker{
	public static final int CMD_ID = 0x4000001;

    @Override
    public native byte[] packData();

	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}
}
