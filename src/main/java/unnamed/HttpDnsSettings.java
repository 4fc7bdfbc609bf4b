/*
 * Declares a static int preset to 2000 and a static InetSocketAddress preset to null, plus a
 * protected static dispatchHosts hook that takes a host and its result list.
 */
package unnamed;

import android.taobao.apirequest.DnsResult;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class HttpDnsSettings {
    private static int timeoutMillis = 2000;
    private static InetSocketAddress address = null;

    protected static void dispatchHosts(String host, ArrayList<DnsResult> result) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
