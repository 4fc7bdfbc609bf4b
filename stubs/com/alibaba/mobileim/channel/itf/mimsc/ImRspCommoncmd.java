package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's answer to a general command: result code and answer text.
 */
public class ImRspCommoncmd implements ItfPacker {

    private int retcode_;
    private String rsp_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public String getRsp() {
        return rsp_;
    }

    public void setRsp(String rsp) {
        this.rsp_ = rsp;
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
