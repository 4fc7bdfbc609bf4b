/*
 * Watches responses and connection events for ACCS hosts and forces a strategy refresh when
 * failures pile up. hook wraps a request callback so each response code feeds a failure window:
 * 5xx codes go to handleFailOver, and any other code clears the window through handleSuccess.
 * afterCall triggers a refresh directly when a connect or auth failure leaves every address
 * unavailable. Both paths go through sendAmdcRequest, which throttles refreshes per host;
 * errorQueue and amdcRequestSend are each guarded by locking on themselves.
 */
package anet.channel.plugin;

import anet.channel.RequestCb;
import anet.channel.entity.EventType;
import anet.channel.strategy.EventTarget;
import anet.channel.strategy.IHostStrategy;
import anet.channel.strategy.StrategyCenter;
import anet.channel.strategy.StrategyUtils;
import anet.channel.util.ALog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FailOverPlugin extends BasePlugin {

    private static int MAX_ERROR_COUNT = 5;

    private static long MAX_ERROR_INTERVAL = 60 * 1000;

    private static long AMDC_REQUEST_INTERVAL = 60 * 1000;

    /**
     * Timestamps of recent 5xx responses, oldest first, never longer than MAX_ERROR_COUNT.
     */
    List<Long> errorQueue = new LinkedList<>();

    HashMap<String, Long> amdcRequestSend = new HashMap<>();

    public RequestCb hook(final RequestCb cb, String host) {
        if (cb == null || !StrategyUtils.isACCSHost(host)) {
            return cb;
        }
        return new RequestCb() {
            @Override
            public void onResponseCode(int code, Map<String, List<String>> headers) {
                if (ALog.isPrintLog(ALog.Level.D)) {
                    ALog.d("FailOverPlugin hook onResponseCode", null);
                }
                // The window is updated before the code is forwarded to the wrapped callback.
                if (code >= 500 && code < 600) { // network service not available, try fail over
                    handleFailOver();
                } else {
                    handleSuccess();
                }
                cb.onResponseCode(code, headers);
            }

            @Override
            public void onDataReceive(byte[] data, long dataSize, boolean isFinished) {
                cb.onDataReceive(data, dataSize, isFinished);
            }

            // Exceptions pass straight through and do not count as failures.
            @Override
            public void onException(int code, String msg) {
                cb.onException(code, msg);
            }
        };
    }


    /**
     * handle fail over scene.
     */
    final void handleFailOver() {
        synchronized (errorQueue) {
            // With errors at 0, 10, 20, 30 and 40 s, a sixth at 50 s removes the 0 s entry, finds
            // it within 60 s, refreshes and clears; the sixth error itself is not recorded.
            if (errorQueue.size() < MAX_ERROR_COUNT) {
                errorQueue.add(System.currentTimeMillis());
            } else {
                long firstError = errorQueue.remove(0);
                long now = System.currentTimeMillis();
                if (now - firstError <= MAX_ERROR_INTERVAL) { // error 5 times in 1 minutes
                    sendAmdcRequest(StrategyUtils.getACCSCenterHost());
                    errorQueue.clear();
                } else {
                    errorQueue.add(now);
                }
            }
        }
    }

    /**
     *  handle success scene.
     */
    final void handleSuccess() {
        synchronized (errorQueue) {
            errorQueue.clear();
        }
    }

    public void afterCall(IHostStrategy strategy, EventTarget target, EventType type) {
        if ((type == EventType.CONNECT_FAIL || type == EventType.AUTH_FAIL) && strategy.isAllUnavailable()) {
            sendAmdcRequest(target.host);
        }
    }

    private void sendAmdcRequest(String host) {
        long now = System.currentTimeMillis();
        synchronized (amdcRequestSend) {
            Long lastSend = amdcRequestSend.get(host);
            // A host is refreshed at most once per interval; a gap of exactly 60 s is still
            // throttled.
            if (lastSend == null || now - lastSend > AMDC_REQUEST_INTERVAL) {
                amdcRequestSend.put(host, now);
                StrategyCenter.getInstance().forceRefreshStrategy(host);
            }
        }
    }
}
