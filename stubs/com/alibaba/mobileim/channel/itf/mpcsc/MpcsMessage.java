package com.alibaba.mobileim.channel.itf.mpcsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's message of a multi-person room: kind (0 normal), id, send
 * time, sender and the packed body (a MessageBody).
 */
public class MpcsMessage implements ItfPacker {

    private int type_;
    private long msgId_;
    private long sendTime_;
    private String fromId_;
    private byte[] message_;

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public long getMsgId() {
        return msgId_;
    }

    public void setMsgId(long msgId) {
        this.msgId_ = msgId;
    }

    public long getSendTime() {
        return sendTime_;
    }

    public void setSendTime(long sendTime) {
        this.sendTime_ = sendTime;
    }

    public String getFromId() {
        return fromId_;
    }

    public void setFromId(String fromId) {
        this.fromId_ = fromId;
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
