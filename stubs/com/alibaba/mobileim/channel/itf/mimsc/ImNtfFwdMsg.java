package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's forwarded (call signalling) message: id, from, to and text.
 */
public class ImNtfFwdMsg implements ItfPacker {

    private long msgId_;
    private String fromId_;
    private String toId_;
    private String message_;

    public long getMsgId() {
        return msgId_;
    }

    public void setMsgId(long msgId) {
        this.msgId_ = msgId;
    }

    public String getFromId() {
        return fromId_;
    }

    public void setFromId(String fromId) {
        this.fromId_ = fromId;
    }

    public String getToId() {
        return toId_;
    }

    public void setToId(String toId) {
        this.toId_ = toId;
    }

    public String getMessage() {
        return message_;
    }

    public void setMessage(String message) {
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
