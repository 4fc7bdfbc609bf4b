package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's answer to an offline message request: result code, the
 * operation (get/get2 ...) and its JSON data.
 */
public class ImRspOfflinemsg implements ItfPacker {

    private int retcode_;
    private String operations_;
    private String rspData_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public String getOperations() {
        return operations_;
    }

    public void setOperations(String operations) {
        this.operations_ = operations;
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
