package com.alibaba.mobileim.channel.itf;

/**
 * Stands in for the chat channel SDK's binary packet interface: a request or answer of the chat
 * protocol turns itself into bytes for the chat server stand-in and reads its answer back.
 */
public interface ItfPacker {

    byte[] packData();

    /** @return 0 when the buffer was read, else a pack error code */
    int unpackData(byte[] buff);
}
