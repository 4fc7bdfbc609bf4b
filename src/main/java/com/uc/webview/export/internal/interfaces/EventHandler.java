/*
 * Callback contract for one request's lifecycle: start, progress, reports and messages, the
 * request object, response headers and data chunks. The handler is also queried for cancellation
 * and its status.
 */
package com.uc.webview.export.internal.interfaces;

import java.util.List;
import java.util.Map;

public interface EventHandler {
    void onStart();

    void onProgress(int progress);

    void onReport(int type, int code, int value, String message);

    void onMessage(int code, String message);

    void onRequest(IRequest request);

    void onHeaders(Map<String, List<String>> headers);

    void onData(byte[] data, int length);

    boolean isCancelled();

    int getStatus();
}
