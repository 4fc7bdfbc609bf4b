/*
 * Holds a replaceable set of connection strategies and safe aisles per host, built from an HTTP
 * DNS response rather than live resolution. mockUpdate rebuilds both maps wholesale, while
 * queryStrategyList and getSafeAisles read from them. Readers can run during an update and may
 * then see a partly built set.
 */
package anet.channel.plugin;

import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.IPConnStrategy;
import anet.channel.strategy.StrategyResultParser;
import anet.channel.util.ALog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MockStrategyPlugin extends BasePlugin {

    private final Map<String, List<IConnStrategy>> mockStrategyMap = new ConcurrentHashMap<>();

    private final Map<String, String> mockSafeAislesMap = new ConcurrentHashMap<>();



    public void mockUpdate(StrategyResultParser.HttpDnsResponse httpDnsResponse) {

        try {
            // Clearing first drops hosts missing from the new response; if building fails partway,
            // only hosts processed before the failure remain.
            mockStrategyMap.clear();
            mockSafeAislesMap.clear();

            StrategyResultParser.DnsInfo[] dnsInfos = httpDnsResponse.dnsInfo;

            for (int i = 0; i < dnsInfos.length; i++) {
                List<IConnStrategy> strategies = new ArrayList<>();

                StrategyResultParser.DnsInfo dnsInfo = dnsInfos[i];

                // One strategy per IP and aisle pair: 2 IPs and 3 aisles give up to 6, with null
                // results from the factory skipped.
                for (int j = 0; j < dnsInfo.ips.length; j++) {
                    for (int k = 0; k < dnsInfo.aisleses.length; k++) {
                        IPConnStrategy connEntity = IPConnStrategy.Factory.createIpStrategy(dnsInfo.ips[j], dnsInfo.aisleses[k]);
                        if (connEntity != null) {
                            strategies.add(connEntity);
                        }
                    }
                }
                // A host listed twice keeps its later entry.
                mockStrategyMap.put(dnsInfo.host, strategies);
                mockSafeAislesMap.put(dnsInfo.host, dnsInfo.safeAisles);
            }
        } catch (Throwable e) {
            ALog.e("mock update failed.", null, e);
        }
    }

    public List<IConnStrategy> queryStrategyList(String host) {
        List<IConnStrategy> ret = mockStrategyMap.get(host);
        if (ret == null) {
            ret = Collections.EMPTY_LIST;
        } else {
            // A copy, so callers can change the list without touching the stored one; an unknown
            // host gets the shared immutable empty list.
            ret = new ArrayList<>(ret);
        }
        if (ALog.isPrintLog(ALog.Level.D)) {
            ALog.d("query mock strategy", null, "ret", ret);
        }
        return ret;

    }

    /**
     * Returns null for a host the last update did not include.
     */
    public String getSafeAisles(String host) {
        return mockSafeAislesMap.get(host);
    }

}
