package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's record of one signed-in session: app, device type and
 * online status.
 */
public class LogonSessionInfo implements ItfPacker {

    private byte appId_;
    private byte devtype_;
    private int status_;

    public byte getAppId() {
        return appId_;
    }

    public void setAppId(byte appId) {
        this.appId_ = appId;
    }

    public byte getDevtype() {
        return devtype_;
    }

    public void setDevtype(byte devtype) {
        this.devtype_ = devtype;
    }

    public int getStatus() {
        return status_;
    }

    public void setStatus(int status) {
        this.status_ = status;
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
