package com.alibaba.mobileim.channel.itf.mimsc;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactExtInfo;

/**
 * Stands in for the chat channel SDK's contact record: a contact as an add-contact request sends
 * it and as the chat server stand-in lists it (id, nick name, group, profile fields).
 */
public class ContactInfo {

    private String contactId;
    private String nickName;
    private String md5Phone;
    private long groupId;
    private String name;
    private String signature;
    private String avatar;
    private int gender;
    private List<ContactExtInfo> extItems = new ArrayList<ContactExtInfo>();

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMd5Phone() {
        return md5Phone;
    }

    public void setMd5Phone(String md5Phone) {
        this.md5Phone = md5Phone;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public List<ContactExtInfo> getExtItems() {
        return extItems;
    }
}
