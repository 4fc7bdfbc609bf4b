package com.alibaba.mobileim.channel.itf.mpcsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's push that a room member joined or left: room, member
 * nick and id, who invited, kind and the member list's version.
 */
public class MpcsNtfUsersts implements ItfPacker {

    private String roomId_;
    private String nickName_;
    private String fromId_;
    private String inviter_;
    private int type_;
    private int memberTimes_;

    public String getRoomId() {
        return roomId_;
    }

    public void setRoomId(String roomId) {
        this.roomId_ = roomId;
    }

    public String getNickName() {
        return nickName_;
    }

    public void setNickName(String nickName) {
        this.nickName_ = nickName;
    }

    public String getFromId() {
        return fromId_;
    }

    public void setFromId(String fromId) {
        this.fromId_ = fromId;
    }

    public String getInviter() {
        return inviter_;
    }

    public void setInviter(String inviter) {
        this.inviter_ = inviter;
    }

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public int getMemberTimes() {
        return memberTimes_;
    }

    public void setMemberTimes(int memberTimes) {
        this.memberTimes_ = memberTimes;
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
