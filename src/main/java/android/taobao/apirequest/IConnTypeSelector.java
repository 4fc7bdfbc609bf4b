package android.taobao.apirequest;

/**
 * Chooses how a host is reached: 0 goes through the addresses that DnsChecker learnt, 1 (CDN hosts)
 * connects to the host name as given.
 */
public interface IConnTypeSelector {
    int onDecideConnType(String host, Object url);
}
