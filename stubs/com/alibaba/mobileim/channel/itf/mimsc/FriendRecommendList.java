package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

import java.util.List;

/**
 * Stands in for the chat channel SDK's friend recommendation push: the recommended ids.
 */
public class FriendRecommendList implements ItfPacker {

    private List<String> items_;

    public List<String> getItems() {
        return items_;
    }

    public void setItems(List<String> items) {
        this.items_ = items;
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
