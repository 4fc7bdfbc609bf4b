package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's tribe (group chat) request: operation name and its JSON.
 */
public class ImReqTribe implements ItfPacker {

    private String operation_;
    private String reqData_;

    public String getOperation() {
        return operation_;
    }

    public void setOperation(String operation) {
        this.operation_ = operation;
    }

    public String getReqData() {
        return reqData_;
    }

    public void setReqData(String reqData) {
        this.reqData_ = reqData;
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
