package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's "is typing" body of an input status message.
 */
public class Inputstatus implements ItfPacker {

    private byte inputStatus_;

    public byte getInputStatus() {
        return inputStatus_;
    }

    public void setInputStatus(byte inputStatus) {
        this.inputStatus_ = inputStatus;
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
