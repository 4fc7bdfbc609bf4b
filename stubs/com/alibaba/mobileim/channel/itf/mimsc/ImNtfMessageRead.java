package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's push that a peer read a conversation up to a time.
 */
public class ImNtfMessageRead implements ItfPacker {

    private ReadTimes readTimes_;

    public ReadTimes getReadTimes() {
        return readTimes_;
    }

    public void setReadTimes(ReadTimes readTimes) {
        this.readTimes_ = readTimes;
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
