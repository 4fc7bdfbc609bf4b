/*
 * Keeps a process-wide table from host names to IP address lists and rewrites URLs to use one of
 * those addresses. setIps stores a list for a host, replacing any earlier list and ignoring null
 * arguments. checkUrl looks up the URL's host, picks an entry at random and rebuilds the URL with
 * the same protocol, port and file.
 */
package android.taobao.apirequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

public class DnsChecker {
    private static final String TAG = "DnsChecker";

    /**
     * Hashtable is synchronized, so setIps and checkUrl may run on different threads.
     */
    private static Hashtable<String, ArrayList<String>> ipMaps = new Hashtable<String, ArrayList<String>>();

    public static URL checkUrl(URL url) {
        URL ret = url;
        if (url != null) {
            String host = url.getHost();
            ArrayList<String> ips = ipMaps.get(host);
            URL tmpUrl = null;
            if (ips != null && ips.size() > 0) {
                int size = ips.size();
                Random rd = new Random();
                // With two IPs, for example, nextInt(2) yields index 0 or 1, each equally likely.
                int k = rd.nextInt(size);
                String tmpIP = ips.get(k);
                if (tmpIP != null) {
                    try {
                        // getPort() is -1 when the URL names no port, and the URL constructor
                        // treats -1 as the protocol's default port.
                        tmpUrl = new URL(url.getProtocol(), tmpIP, url.getPort(), url.getFile());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        tmpUrl = null;
                    }
                }
            }

            // The original URL is returned unchanged when its host has no stored list, the chosen
            // entry is null or the new URL cannot be built. A null url is returned as null.
            if (tmpUrl != null) {
                ret = tmpUrl;
            }
        }

        return ret;
    }

    public static void setIps(String host, ArrayList<String> ips) {
        if (host != null && ips != null) {
            ipMaps.put(host, ips);
        }
    }
}
