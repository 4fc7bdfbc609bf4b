package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

import java.util.List;

/**
 * Stands in for the chat channel SDK's answer with the black list and its time stamp.
 */
public class CntRspGetblack implements ItfPacker {

    private int retcode_;
    private int timestamp_;
    private List<String> blackList_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public int getTimestamp() {
        return timestamp_;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp_ = timestamp;
    }

    public List<String> getBlackList() {
        return blackList_;
    }

    public void setBlackList(List<String> blackList) {
        this.blackList_ = blackList;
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
