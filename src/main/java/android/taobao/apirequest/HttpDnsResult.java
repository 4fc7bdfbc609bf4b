package android.taobao.apirequest;

/**
 * Where HTTP DNS sends a host: its address and port, and whether SPDY may be used there.
 */
class HttpDnsResult {
    String host;
    String ip;
    int port;
    boolean supportSpdy;
}
