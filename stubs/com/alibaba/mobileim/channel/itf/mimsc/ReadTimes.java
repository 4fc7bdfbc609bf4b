package com.alibaba.mobileim.channel.itf.mimsc;

/**
 * Stands in for the chat channel SDK's read-receipt record: up to which message (and when) a
 * conversation was read, with the last message's body as the chat server stand-in sent it.
 */
public class ReadTimes {

    private String contact;
    private int timestamp;
    private long msgId;
    private byte[] lastMessage = new byte[0];
    private long lastmsgTime;
    private int msgCount;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public byte[] getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(byte[] lastMessage) {
        this.lastMessage = lastMessage == null ? new byte[0] : lastMessage;
    }

    public long getLastmsgTime() {
        return lastmsgTime;
    }

    public void setLastmsgTime(long lastmsgTime) {
        this.lastmsgTime = lastmsgTime;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
