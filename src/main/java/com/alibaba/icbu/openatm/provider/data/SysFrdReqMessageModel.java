package com.alibaba.icbu.openatm.provider.data;

/**
 * One friend request of the system friend-request list: the request message and the contact
 * who sent it.
 */
public class SysFrdReqMessageModel {

    private TalkingMessage message;
    private ContactData contact;

    public TalkingMessage getMessage() {
        return message;
    }

    public void setMessage(TalkingMessage message) {
        this.message = message;
    }

    public ContactData getContact() {
        return contact;
    }

    public void setContact(ContactData contact) {
        this.contact = contact;
    }
}
