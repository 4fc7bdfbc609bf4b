package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's answer to a sent message: result code, message id and
 * server send time (seconds).
 */
public class ImRspSendimmessage implements ItfPacker {

    private int retcode_;
    private long msgId_;
    private int sendTime_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public long getMsgId() {
        return msgId_;
    }

    public void setMsgId(long msgId) {
        this.msgId_ = msgId;
    }

    public int getSendTime() {
        return sendTime_;
    }

    public void setSendTime(int sendTime) {
        this.sendTime_ = sendTime;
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
