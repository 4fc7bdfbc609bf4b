package com.alibaba.mobileim.channel.itf.mpcsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's push that a room has a new message (kind 0 normal).
 */
public class MpcsNtfMessage implements ItfPacker {

    private String roomId_;
    private int msgType_;

    public String getRoomId() {
        return roomId_;
    }

    public void setRoomId(String roomId) {
        this.roomId_ = roomId;
    }

    public int getMsgType() {
        return msgType_;
    }

    public void setMsgType(int msgType) {
        this.msgType_ = msgType;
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
