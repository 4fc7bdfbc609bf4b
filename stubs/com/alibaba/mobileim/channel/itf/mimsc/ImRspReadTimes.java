package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

import java.util.List;

/**
 * Stands in for the chat channel SDK's answer with the read times of conversations.
 */
public class ImRspReadTimes implements ItfPacker {

    private int retcode_;
    private List<ReadTimes> readTimesList_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public List<ReadTimes> getReadTimesList() {
        return readTimesList_;
    }

    public void setReadTimesList(List<ReadTimes> readTimesList) {
        this.readTimesList_ = readTimesList;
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
