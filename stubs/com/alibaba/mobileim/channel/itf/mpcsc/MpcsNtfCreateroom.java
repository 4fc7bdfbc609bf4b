package com.alibaba.mobileim.channel.itf.mpcsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's push that a multi-person room was created.
 */
public class MpcsNtfCreateroom implements ItfPacker {

    private String roomId_;
    private String creater_;
    private RoomInfo info_;

    public String getRoomId() {
        return roomId_;
    }

    public void setRoomId(String roomId) {
        this.roomId_ = roomId;
    }

    public String getCreater() {
        return creater_;
    }

    public void setCreater(String creater) {
        this.creater_ = creater;
    }

    public RoomInfo getInfo() {
        return info_;
    }

    public void setInfo(RoomInfo info) {
        this.info_ = info;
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
