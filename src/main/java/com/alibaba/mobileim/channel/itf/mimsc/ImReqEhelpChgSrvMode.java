/*
 * Encodes two strings and a status byte as a field count, followed by a type tag and a value for
 * each field, and decodes the same layout back. Both strings go through packString and
 * unpackString with 64 and 0. The decoder checks the count and each tag in the order they were
 * written.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.PackData;
import com.alibaba.mobileim.channel.itf.PackException;

public class ImReqEhelpChgSrvMode extends PackData implements ItfPacker {
	public static final int CMD_ID = 0x1000074;
	private String uid_;
	private String fid_;
	private byte status_;

	public String getUid() {
		return uid_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	public String getFid() {
		return fid_;
	}

	public void setFid(String fid_) {
		this.fid_ = fid_;
	}

	public byte getStatus() {
		return status_;
	}

	public void setStatus(byte status_) {
		this.status_ = status_;
	}

	/**
	 * A fixed 136 bytes, returned whatever the strings hold. packData allocates exactly this many
	 * bytes for the body.
	 */
	public int size() {
		return 136;
	}

	private void packBody() {
		setOutCursor(0);
		packByte((byte) 3);

		packByte((byte) 0x40);
		packString(uid_, 64, 0);

		packByte((byte) 0x40);
		packString(fid_, 64, 0);

		packByte((byte) 2);
		packByte(status_);
	}

	@Override
	public byte[] packData() {
		byte[] bs = new byte[size()];
		resetOutBuff(bs);
		packBody();
		return bs;
	}

	private int unpackBody(byte[] buff) {
		int errNum = 3;
		try {
			resetInBuff(buff);

			// Returns 3 when fewer than 3 fields are announced. A wrong tag returns 5, a
			// PackException its own code, and any other exception 7.
			if (unpackByte() < 3) {
				return errNum;
			}

			if (unpackFieldType().baseType_ != 0x40) {
				return 5;
			}

			uid_ = unpackString(64, 0);

			if (unpackFieldType().baseType_ != 0x40) {
				return 5;
			}

			fid_ = unpackString(64, 0);

			if (unpackFieldType().baseType_ != 2) {
				return 5;
			}

			status_ = unpackByte();
			errNum = 0;
		} catch (PackException e) {
			e.printStackTrace();
			errNum = e.getErrcode();
		} catch (Exception e) {
			e.printStackTrace();
			errNum = 7;
		}
		return errNum;
	}

	@Override
	public int unpackData(byte[] buff) {
		return unpackBody(buff);
	}
}
