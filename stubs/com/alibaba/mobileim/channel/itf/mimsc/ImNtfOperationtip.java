package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's operation tip push: a kind and its packed body.
 */
public class ImNtfOperationtip implements ItfPacker {

    private byte msgType_;
    private byte[] message_;

    public byte getMsgType() {
        return msgType_;
    }

    public void setMsgType(byte msgType) {
        this.msgType_ = msgType;
    }

    public byte[] getMessage() {
        return message_;
    }

    public void setMessage(byte[] message) {
        this.message_ = message;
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
