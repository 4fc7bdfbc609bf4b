package com.alibaba.util;

import android.content.Context;

/**
 * Stands in for the chat channel SDK's native library loader. The SDK's transport is a native
 * library; here the transport (InetIO) and the chat server stand-in are Java in this process, so
 * loading has nothing to load and only remembers that it ran.
 */
public class SOManager {

    private static SOManager instance;
    private final Context context;
    private boolean loaded;

    private SOManager(Context context) {
        this.context = context;
    }

    public static synchronized SOManager getInstance(Context context) {
        if (instance == null) {
            instance = new SOManager(context);
        }
        return instance;
    }

    public synchronized void loadInetSo() {
        loaded = true;
    }

    public synchronized boolean isLoaded() {
        return loaded;
    }
}
