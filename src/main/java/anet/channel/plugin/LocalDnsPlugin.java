/*
 * Falls back to the system resolver for ACCS hosts, returning at most one default ACCS strategy
 * built from the resolved address. Lookups run on an AsyncTask that writes into localStrategyMap
 * and wakes callers blocked on lookupLock, so afterCall waits up to one second for a result.
 * Cached entries are never removed: a non-IP answer is stored as the error sentinel and never
 * retried, while a lookup that throws stores nothing, so the next call tries again.
 */
package anet.channel.plugin;

import android.os.AsyncTask;

import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.IPConnStrategy;
import anet.channel.strategy.StrategyUtils;
import anet.channel.strategy.dispatch.DispatchUtil;
import anet.channel.util.ALog;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalDnsPlugin extends BasePlugin {

    final Map<String, IPConnStrategy> localStrategyMap = new ConcurrentHashMap<>();

    final Object lookupLock = new Object();

    /**
     * Sentinel for a non-IP answer, compared by identity and never returned to callers.
     */
    final IPConnStrategy error = IPConnStrategy.Factory.createDftAccsStrategy("");

    public List afterCall(String host) {
        return StrategyUtils.isACCSHost(host) ? tryResolveWithLocalDns(host) : Collections.EMPTY_LIST;
    }

    private List<IConnStrategy> tryResolveWithLocalDns(String host) {
        if (ALog.isPrintLog(ALog.Level.D)) {
            ALog.d("try resolve ip with local dns", null);
        }
        List list = Collections.EMPTY_LIST;
        // A host that already holds an address or the sentinel returns at once without a new
        // lookup.
        if (!localStrategyMap.containsKey(host)) {
            try {
                startLocalDnsLookup(host);
                synchronized (lookupLock) {
                    // The wait ends on timeout or when any lookup finishes, not only this host's,
                    // so the map may still lack an entry afterwards and an empty list is returned.
                    lookupLock.wait(1000);
                }
            } catch (InterruptedException ignore) {
            }
        }
        IPConnStrategy strategy = localStrategyMap.get(host);
        if (strategy != null && strategy != error) {
            list = new ArrayList<>();
            list.add(strategy);
        }
        return list;
    }

    /**
     * local dns lookup
     *
     * @param host host
     */
    private void startLocalDnsLookup(final String host) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String ip = InetAddress.getByName(host).getHostAddress();
                    if (DispatchUtil.isIPAddress(ip)) {
                        localStrategyMap.put(host, IPConnStrategy.Factory.createDftAccsStrategy(ip));
                        if (ALog.isPrintLog(ALog.Level.D)) {
                            ALog.d("resolve ip by local dns", null, "host", host, "ip", ip);
                        }
                    } else {
                        localStrategyMap.put(host, error);
                    }
                } catch (Exception e) {
                    if (ALog.isPrintLog(ALog.Level.D)) {
                        ALog.d("resolve ip by local dns failed", null, "host", host);
                    }
                } finally {
                    synchronized (lookupLock) {
                        // Runs on success, non-IP answer and failure alike, so waiters are not
                        // held for the full second.
                        lookupLock.notifyAll();
                    }
                }
                return null;
            }
        }.execute();
    }
}
