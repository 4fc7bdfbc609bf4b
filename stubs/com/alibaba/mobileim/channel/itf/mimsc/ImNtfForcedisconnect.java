package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's push that ends a session: the kind (0 the user
 * signed in elsewhere, else the system), the other device's address and a remark.
 */
public class ImNtfForcedisconnect implements ItfPacker {

    private byte type_;
    private String ip_;
    private String remark_;

    public byte getType() {
        return type_;
    }

    public void setType(byte type) {
        this.type_ = type;
    }

    public String getIp() {
        return ip_;
    }

    public void setIp(String ip) {
        this.ip_ = ip;
    }

    public String getRemark() {
        return remark_;
    }

    public void setRemark(String remark) {
        this.remark_ = remark;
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
