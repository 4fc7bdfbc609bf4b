package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's acknowledgement of a pushed message: kind, body, result.
 */
public class MsgAck implements ItfPacker {

    private byte type_;
    private byte[] message_;
    private byte ackResult_;

    public byte getType() {
        return type_;
    }

    public void setType(byte type) {
        this.type_ = type;
    }

    public byte[] getMessage() {
        return message_;
    }

    public void setMessage(byte[] message) {
        this.message_ = message;
    }

    public byte getAckResult() {
        return ackResult_;
    }

    public void setAckResult(byte ackResult) {
        this.ackResult_ = ackResult;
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
