package com.alibaba.mobileim.channel.message;

/**
 * Stands in for the chat channel SDK's voice message: the recording's address is the content,
 * with its length in seconds, size in bytes and type.
 */
public interface IAudioMsg extends IMsg {

    int getPlayTime();

    int getFileSize();

    String getMimeType();
}
