package com.alibaba.mobileim.channel.exception;

/**
 * Stands in for the chat channel SDK's unchecked error: a misuse of the channel (no account, a
 * bad parameter, the local service missing), with its message.
 */
public class WXRuntimeException extends RuntimeException {

    public WXRuntimeException(String message) {
        super(message);
    }
}
