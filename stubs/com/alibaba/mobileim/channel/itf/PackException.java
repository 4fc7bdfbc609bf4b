package com.alibaba.mobileim.channel.itf;

/**
 * Stands in for the chat channel SDK's packing error: carries the error code that unpackData
 * returns (3 too few fields, 5 wrong field tag, 6 buffer too short).
 */
public class PackException extends Exception {

    private final int errcode;

    public PackException(int errcode, String message) {
        super(message);
        this.errcode = errcode;
    }

    public int getErrcode() {
        return errcode;
    }
}
