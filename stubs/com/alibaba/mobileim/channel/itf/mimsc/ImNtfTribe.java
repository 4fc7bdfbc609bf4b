package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's tribe (group chat) push: the operation name and its JSON.
 */
public class ImNtfTribe implements ItfPacker {

    private String operation_;
    private String data_;

    public String getOperation() {
        return operation_;
    }

    public void setOperation(String operation) {
        this.operation_ = operation;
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
