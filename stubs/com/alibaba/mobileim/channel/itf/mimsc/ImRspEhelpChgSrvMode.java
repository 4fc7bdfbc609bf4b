package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's answer to a change of the service-mode (result code,
 * server time and whether the account is served on the server).
 */
public class ImRspEhelpChgSrvMode implements ItfPacker {

    private int retcode_;
    private long timestamp_;
    private long onServer_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp_ = timestamp;
    }

    public long getOnServer() {
        return onServer_;
    }

    public void setOnServer(long onServer) {
        this.onServer_ = onServer;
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
