package com.alibaba.mobileim.channel.message;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ReadTimeItemCreator;

/**
 * Stands in for the chat channel SDK's read receipt handed to the app: the conversation, the
 * read and the highest sequence, the read time, whether it was synced from a tribe, and the last
 * message. It crosses the service boundary as a Parcelable (ReadTimeItemCreator reads it back in
 * the order writeToParcel writes it).
 */
public class ReadTimeItem implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ReadTimeItemCreator();

    private String conversationId;
    private int readSeq;
    private int maxSeq;
    private long readTime;
    private boolean synced;
    private MessageItem message;

    public static void setConversationId(ReadTimeItem item, String conversationId) {
        item.conversationId = conversationId;
    }

    public static void setReadSeq(ReadTimeItem item, int readSeq) {
        item.readSeq = readSeq;
    }

    public static void setMaxSeq(ReadTimeItem item, int maxSeq) {
        item.maxSeq = maxSeq;
    }

    public static void setReadTime(ReadTimeItem item, long readTime) {
        item.readTime = readTime;
    }

    public static void setSynced(ReadTimeItem item, boolean synced) {
        item.synced = synced;
    }

    public static void setMessage(ReadTimeItem item, MessageItem message) {
        item.message = message;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getReadSeq() {
        return readSeq;
    }

    public void setReadSeq(int readSeq) {
        this.readSeq = readSeq;
    }

    public int getMaxSeq() {
        return maxSeq;
    }

    public void setMaxSeq(int maxSeq) {
        this.maxSeq = maxSeq;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public MessageItem getMessage() {
        return message;
    }

    public void setMessage(MessageItem message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationId);
        dest.writeInt(readSeq);
        dest.writeInt(maxSeq);
        dest.writeLong(readTime);
        dest.writeByte((byte) (synced ? 1 : 0));
        dest.writeParcelable(message, flags);
    }
}
