/*
 * Stand-in for the remote-log SDK's real-time channel switch (outside SDK, no file holds it): the
 * log server's command opens the channel for a number of seconds on the networks it names (any
 * network when it names none), and another command closes it. While it is open, RealTimeUploaderManager
 * sends each log line up the push channel instead of the file. The push channel sends each line at
 * once, so the command's batching strategy (interval, logNum, logSize) and retry count go unused.
 */
package com.taobao.tao.log.collect;

import android.os.SystemClock;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.environment.EnvironmentInfo;

import java.util.Map;

public class RealTimeUploadController {

    private static final RealTimeUploadController instance = new RealTimeUploadController();

    private long duration;
    private String[] networks;
    private long endTime;

    public static RealTimeUploadController getInstance() {
        return instance;
    }

    /** How long the channel stays open, in seconds. */
    public synchronized void setDuration(long seconds) {
        duration = seconds;
    }

    public synchronized void setNetworkCondition(String[] networkTypes) {
        networks = networkTypes;
    }

    public void setStrategy(Map<String, Integer> params) {
    }

    public void setRetryTimes(int times) {
    }

    public synchronized void start() {
        endTime = SystemClock.elapsedRealtime() + duration * 1000;
    }

    public synchronized void stop() {
        endTime = 0;
    }

    public synchronized boolean isStop() {
        return SystemClock.elapsedRealtime() >= endTime;
    }

    /** Whether the network in use is one of those named (WIFI, 2G, 3G, 4G, in any case). */
    public synchronized boolean isSatisfyNetworkCondition() {
        if (networks == null || networks.length == 0) {
            return true;
        }
        String current = EnvironmentInfo.getNetWorkType(TLogInitializer.getContext());
        for (String network : networks) {
            if (network != null && network.equalsIgnoreCase(current)) {
                return true;
            }
        }
        return false;
    }
}
