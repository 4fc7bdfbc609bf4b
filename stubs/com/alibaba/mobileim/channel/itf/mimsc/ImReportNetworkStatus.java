package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's report of the client's network (address, device type,
 * network type).
 */
public class ImReportNetworkStatus implements ItfPacker {

    private String address_;
    private byte devType_;
    private String type_;

    public ImReportNetworkStatus(String address, byte devType, String type) {
        this.address_ = address;
        this.devType_ = devType;
        this.type_ = type;
    }

    public ImReportNetworkStatus() {
    }

    public String getAddress() {
        return address_;
    }

    public void setAddress(String address) {
        this.address_ = address;
    }

    public byte getDevType() {
        return devType_;
    }

    public void setDevType(byte devType) {
        this.devType_ = devType;
    }

    public String getType() {
        return type_;
    }

    public void setType(String type) {
        this.type_ = type;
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
