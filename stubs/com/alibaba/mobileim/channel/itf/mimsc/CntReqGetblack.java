package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's black list request (local time stamp and counts).
 */
public class CntReqGetblack implements ItfPacker {

    private int timestamp_;
    private int count_;
    private int reqCount_;

    public int getTimestamp() {
        return timestamp_;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp_ = timestamp;
    }

    public int getCount() {
        return count_;
    }

    public void setCount(int count) {
        this.count_ = count;
    }

    public int getReqCount() {
        return reqCount_;
    }

    public void setReqCount(int reqCount) {
        this.reqCount_ = reqCount;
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
