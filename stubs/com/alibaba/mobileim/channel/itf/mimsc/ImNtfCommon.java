package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's general push: an operation name (message_filter,
 * message_security, need_auth_check ...) and its JSON data.
 */
public class ImNtfCommon implements ItfPacker {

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
