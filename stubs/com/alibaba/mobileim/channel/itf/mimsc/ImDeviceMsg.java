package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's message between the user's own devices: service type,
 * subtype and the text it carries.
 */
public class ImDeviceMsg implements ItfPacker {

    private int serviceType_;
    private int subType_;
    private String data_;

    public int getServiceType() {
        return serviceType_;
    }

    public void setServiceType(int serviceType) {
        this.serviceType_ = serviceType;
    }

    public int getSubType() {
        return subType_;
    }

    public void setSubType(int subType) {
        this.subType_ = subType;
    }

    public String getData() {
        return data_;
    }

    public void setData(String data) {
        this.data_ = data;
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
