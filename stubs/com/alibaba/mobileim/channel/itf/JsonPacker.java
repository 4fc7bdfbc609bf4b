package com.alibaba.mobileim.channel.itf;

/**
 * Stands in for the chat channel SDK's JSON packet interface: a message body packed to and read
 * from the JSON text that travels inside the chat protocol.
 */
public interface JsonPacker {

    String packData();

    /** @return 0 when the text was read, else an error code */
    int unpackData(String data);
}
