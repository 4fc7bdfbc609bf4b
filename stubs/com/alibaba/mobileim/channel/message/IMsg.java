package com.alibaba.mobileim.channel.message;

/**
 * Stands in for the chat channel SDK's received-message interface: one message as the chat
 * server stand-in delivers it (id, author, content, kind and time in seconds).
 */
public interface IMsg {

    long getMsgId();

    String getAuthorId();

    String getContent();

    int getSubType();

    long getTime();

    String getAuthorName();

    /** The message's extra data as it came over the wire (null when none). */
    byte[] getBlob();
}
