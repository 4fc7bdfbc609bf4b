/*
 * Stand-in for the config SDK's worker pool: a() hands out one background executor.
 */
package com.taobao.orange;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OThreadPoolExecutorFactory {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static ExecutorService a() {
        return EXECUTOR;
    }
}
