package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's message status body (received ...).
 */
public class MsgStatus implements ItfPacker {

    private int status_;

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
