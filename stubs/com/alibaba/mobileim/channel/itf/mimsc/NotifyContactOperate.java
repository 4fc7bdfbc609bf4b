package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's contact notice (a request to add, an answer ...):
 * kind, peer id and name and the message.
 */
public class NotifyContactOperate implements ItfPacker {

    private int optype_;
    private String peerId_;
    private String peerName_;
    private String message_;

    public int getOptype() {
        return optype_;
    }

    public void setOptype(int optype) {
        this.optype_ = optype;
    }

    public String getPeerId() {
        return peerId_;
    }

    public void setPeerId(String peerId) {
        this.peerId_ = peerId;
    }

    public String getPeerName() {
        return peerName_;
    }

    public void setPeerName(String peerName) {
        this.peerName_ = peerName;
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
