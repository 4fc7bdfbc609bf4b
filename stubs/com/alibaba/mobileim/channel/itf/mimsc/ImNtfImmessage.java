package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's push of one chat message: its kind (0 text/file, 1 input
 * status, 4/5 plugin, 6 notice ...), sender id and nick, message id, send time (seconds) and the
 * packed body (a MessageBody for kinds 0 and 16).
 */
public class ImNtfImmessage implements ItfPacker {

    private byte msgType_;
    private String sendId_;
    private String nickName_;
    private long msgId_;
    private int sendTime_;
    private byte[] message_;

    public byte getMsgType() {
        return msgType_;
    }

    public void setMsgType(byte msgType) {
        this.msgType_ = msgType;
    }

    public String getSendId() {
        return sendId_;
    }

    public void setSendId(String sendId) {
        this.sendId_ = sendId;
    }

    public String getNickName() {
        return nickName_;
    }

    public void setNickName(String nickName) {
        this.nickName_ = nickName;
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
