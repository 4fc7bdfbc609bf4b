package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

import java.util.Map;

/**
 * Stands in for the chat channel SDK's service system message: a type and its key/value info.
 */
public class ImNtfEsSysMsg implements ItfPacker {

    private int type_;
    private Map<String, String> info_;

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public Map<String, String> getInfo() {
        return info_;
    }

    public void setInfo(Map<String, String> info) {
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
