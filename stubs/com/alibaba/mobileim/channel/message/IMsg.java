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
}
