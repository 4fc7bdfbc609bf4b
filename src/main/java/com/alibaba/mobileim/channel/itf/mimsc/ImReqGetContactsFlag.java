/*
 * Holds a list of contact ids and an int type for a request encoded by a native packData.
 * unpackData returns 0 without reading.
 */
package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;

import java.util.ArrayList;

public class ImReqGetContactsFlag implements ItfPacker {
	public static final int CMD_ID = 0x1000053;
	/**
	 * Null until setContactList is called, while type_ starts at 0.
	 */
	private ArrayList<String> contactList_;
	private int type_;

	public ArrayList<String> getContactList() {
		return contactList_;
	}

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        type_ = type;
    }

	public void setContactList(ArrayList<String> contactList_) {
		this.contactList_ = contactList_;
	}

	@Override
	public native byte[] packData();

	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}
}
