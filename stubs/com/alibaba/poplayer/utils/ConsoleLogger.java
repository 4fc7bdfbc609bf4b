// Stand-in for the pop-layer SDK's page console formatter (outside code, not available).
package com.alibaba.poplayer.utils;

import android.webkit.ConsoleMessage;

public final class ConsoleLogger {
    private ConsoleLogger() {
    }

    public static String format(ConsoleMessage message) {
        return String.format("console.%s{%s}@%s:%s", message.messageLevel(), message.message(), message.sourceId(), message.lineNumber());
    }
}
