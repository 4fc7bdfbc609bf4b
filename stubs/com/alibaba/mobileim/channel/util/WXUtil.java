package com.alibaba.mobileim.channel.util;

import unnamed.MsgUtils;

/**
 * Stands in for the chat channel SDK's utility class: a() gives a new local message id, from the
 * same sequence as the ids of the messages that the channel itself makes.
 */
public class WXUtil {

    public static long a() {
        return MsgUtils.generateUuid();
    }
}
