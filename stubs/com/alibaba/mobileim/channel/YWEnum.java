package com.alibaba.mobileim.channel;

/**
 * Stands in for the chat channel SDK's option enums: how large a sent picture goes out.
 */
public class YWEnum {

    public enum SendImageResolutionType {
        /** The picture as taken. */
        ORIGINAL,
        /** Scaled down before it is sent. */
        COMPRESSED
    }
}
