package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's request to put a contact on the black list.
 */
public class CntReqAddblack implements ItfPacker {

    private String blackId_;
    private byte flag_;
    private String msg_;

    public String getBlackId() {
        return blackId_;
    }

    public void setBlackId(String blackId) {
        this.blackId_ = blackId;
    }

    public byte getFlag() {
        return flag_;
    }

    public void setFlag(byte flag) {
        this.flag_ = flag;
    }

    public String getMsg() {
        return msg_;
    }

    public void setMsg(String msg) {
        this.msg_ = msg;
    }

    @Override
    public byte[] packData() {
        return Wire.pack(this);
    }

    @Override
    public int unpackData(byte[] buff) {
        return Wire.unpack(this, buff);
    }
}
