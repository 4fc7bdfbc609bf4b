package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's answer to a tribe request: result code, operation name
 * and its JSON data.
 */
public class ImRspTribe implements ItfPacker {

    private int retcode_;
    private String operation_;
    private String rspData_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public String getOperation() {
        return operation_;
    }

    public void setOperation(String operation) {
        this.operation_ = operation;
    }

    public String getRspData() {
        return rspData_;
    }

    public void setRspData(String rspData) {
        this.rspData_ = rspData;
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
