package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

/**
 * Stands in for the chat channel SDK's acknowledgement of a plugin message.
 */
public class NotifyPluginAck implements ItfPacker {

    private int pluginid_;
    private String itemid_;
    private String uid_;

    public int getPluginid() {
        return pluginid_;
    }

    public void setPluginid(int pluginid) {
        this.pluginid_ = pluginid;
    }

    public String getItemid() {
        return itemid_;
    }

    public void setItemid(String itemid) {
        this.itemid_ = itemid;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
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
