package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

import java.util.List;

/**
 * Stands in for the chat channel SDK's answer listing the account's sessions on other devices.
 */
public class ImRspGetLogonInfo implements ItfPacker {

    private List<LogonSessionInfo> sessionList_;

    public List<LogonSessionInfo> getSessionList() {
        return sessionList_;
    }

    public void setSessionList(List<LogonSessionInfo> sessionList) {
        this.sessionList_ = sessionList;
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
