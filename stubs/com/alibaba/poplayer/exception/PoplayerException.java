// Stand-in for the pop-layer SDK's error (outside code, not available).
package com.alibaba.poplayer.exception;

public class PoplayerException extends RuntimeException {
    public PoplayerException(String message) {
        super(message);
    }
}
