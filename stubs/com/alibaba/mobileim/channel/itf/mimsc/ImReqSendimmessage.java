package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's request that sends a chat message (or acks one, msgType
 * 18): client type, message id, target, nick, kind, message kind, packed body and device type.
 */
public class ImReqSendimmessage implements ItfPacker {

    private int clientType_;
    private long msgId_;
    private String targetId_;
    private String nickName_;
    private byte type_;
    private byte msgType_;
    private byte[] message_;
    private byte devtype_;

    public ImReqSendimmessage(int clientType) {
        this.clientType_ = clientType;
    }

    public ImReqSendimmessage() {
    }

    public int getClientType() {
        return clientType_;
    }

    public void setClientType(int clientType) {
        this.clientType_ = clientType;
    }

    public long getMsgId() {
        return msgId_;
    }

    public void setMsgId(long msgId) {
        this.msgId_ = msgId;
    }

    public String getTargetId() {
        return targetId_;
    }

    public void setTargetId(String targetId) {
        this.targetId_ = targetId;
    }

    public String getNickName() {
        return nickName_;
    }

    public void setNickName(String nickName) {
        this.nickName_ = nickName;
    }

    public byte getType() {
        return type_;
    }

    public void setType(byte type) {
        this.type_ = type;
    }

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

    public byte getDevtype() {
        return devtype_;
    }

    public void setDevtype(byte devtype) {
        this.devtype_ = devtype;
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
