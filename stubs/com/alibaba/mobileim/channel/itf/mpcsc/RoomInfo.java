package com.alibaba.mobileim.channel.itf.mpcsc;

import java.util.ArrayList;

/**
 * Stands in for the chat channel SDK's room record: member list version, message version and
 * the members.
 */
public class RoomInfo {

    private int memberTimes_;
    private long msgTimes_;
    private ArrayList<RoomUserInfo> memberList_;

    public int getMemberTimes() {
        return memberTimes_;
    }

    public void setMemberTimes(int memberTimes) {
        this.memberTimes_ = memberTimes;
    }

    public long getMsgTimes() {
        return msgTimes_;
    }

    public void setMsgTimes(long msgTimes) {
        this.msgTimes_ = msgTimes;
    }

    public ArrayList<RoomUserInfo> getMemberList() {
        return memberList_;
    }

    public void setMemberList(ArrayList<RoomUserInfo> memberList) {
        this.memberList_ = memberList;
    }
}
