package com.alibaba.mobileim.channel.message;

/**
 * Stands in for the chat channel SDK's image message: the picture's address is the content,
 * with its preview address, size in pixels and bytes, and type.
 */
public interface IImageMsg extends IMsg {

    String getImagePreUrl();

    int getWidth();

    int getHeight();

    int getFileSize();

    String getMimeType();
}
