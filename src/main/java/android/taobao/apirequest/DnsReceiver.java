/*
 * Listens for DNS broadcasts and feeds their domain-to-address data into DnsChecker. onReceive
 * only schedules a WorkTask on BackgroundTaskRunner. The task accepts only the setaobao.bbox.DNS
 * action and lets AppStateManager parse the intent into domain and raw address entries. Each
 * address is turned into text with ipToStr, the list is stored per domain via DnsChecker.setIps,
 * and a statistics event is committed. Intents with any other action are ignored.
 */
package android.taobao.apirequest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.taobao.util.TaoLog;

import com.taobao.securityjni.bcast.AppStateManager;
import com.taobao.statistic.TBS;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import unnamed.BackgroundTaskRunner;

public class DnsReceiver extends BroadcastReceiver {
    private static final String TAG = "DnsReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Parsing is moved out of onReceive, which Android runs on the main thread, into a named
        // background task.
        BackgroundTaskRunner.execute(new BackgroundTaskRunner.NamedTask("DNS Receiver") {
            @Override
            public void run() {
                new WorkTask(intent).run();
            }
        });
    }

    /**
     * 把ip地址变为ip串
     */
    private String ipToStr(byte[] ipBuff, String name) {
        // Returns null when either argument is null or when getByAddress rejects the array, which
        // happens for any length other than 4 (IPv4) or 16 (IPv6). name is only checked for null
        // and is not used otherwise.
        String ipStr = null;
        if (ipBuff != null && name != null) {
            try {
                InetAddress add = InetAddress.getByAddress(ipBuff);
                ipStr = add.getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        return ipStr;
    }

    class WorkTask implements Runnable {
        private Intent intent;

        WorkTask(Intent in) {
            this.intent = in;
        }

        @Override
        public void run() {
            String action = intent.getAction();
            if (action != null && action.equals("setaobao.bbox.DNS")) {
                ArrayList arrayList = AppStateManager.parserDomainIP(intent);
                if (arrayList != null) {
                    TaoLog.Logi(TAG, "ret :" + arrayList.toString());
                    for (int j = 0; j < arrayList.size(); j++) {
                        Object obj = arrayList.get(j);
                        // The parsed list is raw, so each element is type-checked before the cast,
                        // and elements of any other type are skipped.
                        if (obj != null && obj instanceof AppStateManager.DoaminIP) {
                            AppStateManager.DoaminIP doaminIP = (AppStateManager.DoaminIP) obj;
                            String domain = doaminIP.name;
                            byte[][] ips = doaminIP.ip;

                            ArrayList<String> ipStrs = null;
                            if (domain != null && ips != null) {
                                int size = ips.length;
                                ipStrs = new ArrayList<String>();
                                for (int k = 0; k < size; k++) {
                                    byte[] ip = ips[k];
                                    if (ip != null) {
                                        String ipStr = ipToStr(ip, domain);
                                        // A null from ipToStr is still added. checkUrl treats a
                                        // null pick as no override and keeps the original host.
                                        ipStrs.add(ipStr);
                                        TaoLog.Logi("TAG", "ip str:" + ipStr);
                                    }
                                }
                            }

                            // A domain whose address arrays are all null yields an empty list and
                            // is not stored, so any earlier list for it stays in effect. A
                            // non-empty list replaces the earlier one.
                            if (domain != null && ipStrs != null && ipStrs.size() > 0) {
                                DnsChecker.setIps(domain, ipStrs);
                                TBS.Ext.commitEvent(29011, "tag2,DNS Receiver:"
                                        + domain + "," + ipStrs.toString());
                            }

                        }
                    }
                }
            }
        }
    }
}
