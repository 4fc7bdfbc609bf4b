/*
 * Encodes two ints and a string as a field count, followed by a type tag and a value for each
 * field, and decodes that layout back into the fields. packBody and unpackBody must keep the same
 * field order and tags. Decoding returns 0 on success or an error code.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.PackData;
import com.alibaba.mobileim.channel.itf.PackException;

public class ImReqCommoncmd extends PackData {
	public static final int CMD_ID = 0x1000400;
	private int serviceCode_;
	private int cmd_;
	private String req_;

	public int getServiceCode() {
		return serviceCode_;
	}

	public void setServiceCode(int serviceCode_) {
		this.serviceCode_ = serviceCode_;
	}

	public int getCmd() {
		return cmd_;
	}

	public void setCmd(int cmd_) {
		this.cmd_ = cmd_;
	}

	public String getReq() {
		return req_;
	}

	public void setReq(String req_) {
		this.req_ = req_;
	}

	public int size() {
		// padded up to a multiple of 8
		int paddingSize = 8 * 2 + stringLen(req_);
		// Rounds up to the next multiple of 8. With a stringLen of 20, 16+20=36 leaves remainder
		// 4, so 4 bytes are added to reach 40.
		if (paddingSize % 8 != 0) {
			paddingSize += (8 - (paddingSize % 8));
		}
		return paddingSize;
	}

	private void packBody() {
		setOutCursor(0);
		packByte((byte) 3);

		packByte((byte) 6);
		packInt(serviceCode_);

		packByte((byte) 6);
		packInt(cmd_);

		packByte((byte) 64);
		packString(req_);
	}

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
			// Returns 3 if the packet announces fewer than 3 fields. A later tag mismatch returns
			// 5, a PackException returns its own code, and any other exception returns 7.
			if (unpackByte() < 3) {
				return errNum;
			}

			if (unpackFieldType().baseType_ != 6) {
				return 5;
			}

			serviceCode_ = unpackInt();

			if (unpackFieldType().baseType_ != 6) {
				return 5;
			}

			cmd_ = unpackInt();

			if (unpackFieldType().baseType_ != 64) {
				return 5;
			}

			req_ = unpackString();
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

	public int unpackData(byte[] buff) {
		return unpackBody(buff);
	}

}
