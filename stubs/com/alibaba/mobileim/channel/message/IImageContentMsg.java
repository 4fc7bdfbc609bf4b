package com.alibaba.mobileim.channel.message;

/**
 * Stands in for the chat channel SDK's picture-content message: a picture that a later message
 * names by the md5 of its bytes.
 */
public interface IImageContentMsg extends IImageMsg {

    String getMd5();
}
