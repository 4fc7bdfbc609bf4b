package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

import java.util.List;

/**
 * Stands in for the chat channel SDK's answer to deleting contacts (result code and the ids).
 */
public class ImRspDelcontact implements ItfPacker {

    private int retcode_;
    private List<String> contactList_;

    public int getRetcode() {
        return retcode_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public List<String> getContactList() {
        return contactList_;
    }

    public void setContactList(List<String> contactList) {
        this.contactList_ = contactList;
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
