package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

import java.util.ArrayList;

/**
 * Stands in for the chat channel SDK's answer with the contact list and its time stamp.
 */
public class ImRspGetUnionContact implements ItfPacker {

    private int retcode_;
    private int timestamp_;
    private ArrayList<ContactInfo> contactList_;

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

    public ArrayList<ContactInfo> getContactList() {
        return contactList_;
    }

    public void setContactList(ArrayList<ContactInfo> contactList) {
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
