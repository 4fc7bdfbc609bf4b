/*
 * Stand-in for the network SDK's StatisticData (outside SDK, not available): the timings and sizes
 * of one HTTP request.
 */
package anetwork.channel.statist;

import java.io.Serializable;

public class StatisticData implements Serializable {

    public String connType = "http";
    public boolean isSSL;
    public boolean isDNSTimeout;
    public long dnsTime;
    public long tcpLinkDate;
    public long firstDataTime;
    public long recDataTime;
    public long postBodyTime;
    public long oneWayTime;
    /** The request's whole time in the network layer; the same as oneWayTime in this stand-in. */
    public long oneWayTime_ANet;
    public long serverRT;
    public long totalSize;
    public long dataSpeed;
    public int resultCode;
    public String host;
    /** What timed out ("|connect", "|socket"), or null. */
    public String timeoutType;
}
