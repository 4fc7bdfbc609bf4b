package com.alibaba.mobileim.channel.message;

/**
 * Stands in for the chat channel SDK's tribe (group) system message: a message (author, sub type
 * and time from IMsg) that tells who changed which tribe.
 */
public interface ITribeSysMsg extends IMsg {

    long getTribeId();

    String getChangerId();

    String getChangerName();
}
