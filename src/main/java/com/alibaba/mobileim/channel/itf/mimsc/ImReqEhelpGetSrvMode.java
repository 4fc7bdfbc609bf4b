/*
 * Sends a request with no fields. packData returns an 8-byte array that packBody writes nothing
 * into, and unpackData reads nothing and returns 0.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.PackData;

public class ImReqEhelpGetSrvMode extends PackData implements ItfPacker{
	public static final int CMD_ID = 0x1000081;

	/**
	 * Fixed at 8 bytes even though the body is empty.
	 */
	public int size() {
		long paddingSize = 8;
		return (int)paddingSize;
	}

	private void packBody() {


	}

	@Override
	public byte[] packData() {
		byte[] bs = new byte[size()];
		resetOutBuff(bs);
		packBody();
		return bs;
	}

	private int unpackBody(byte[] buff) {
		int errNum = 0;
		return errNum;
	}

	@Override
	public int unpackData(byte[] buff) {
		return unpackBody(buff);
	}
}
