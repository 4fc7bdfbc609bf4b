package com.alibaba.mobileim.channel.itf.mimsc;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.Wire;

import java.util.ArrayList;

/**
 * Holds contact ids to send; packData writes them. The list is null until set.
 */
public class ImReqDelcontact implements ItfPacker{
	public static final int CMD_ID = 0x2000004;
	private ArrayList<String> contactList_;
	
	public ArrayList<String> getContactList() {
		return contactList_;
	}
	/**
	 * Keeps the caller's list reference, so edits made after this call still reach packData.
	 */
	public void setContactList(ArrayList<String> contactList_) {
		this.contactList_ = contactList_;
	}

	@Override
	public byte[] packData() {
		return Wire.pack(this);
	}
	

	@Override
	public int unpackData(byte[] buff) {
		return 0;
	}


}
