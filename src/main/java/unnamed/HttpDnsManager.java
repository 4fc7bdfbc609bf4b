/*
 * Fronts an HTTP DNS layer through one lazily built instance. Callers register hosts to prefetch,
 * look up a host's resolved address, and add, evict or overwrite cached results. Almost every
 * entry point checks the config's enabled flag first and returns early, or returns null or false,
 * when it is off. Lookups read the cache, with preset results taking priority. A miss queues the
 * host and asks for a resolve, and an expired entry asks for a timeout resolve only while the
 * config's timeout-triggered flag is unset. Resolve requests are dropped while context is null.
 */
package unnamed;

import android.content.Context;

import com.spdu.httpdns.ThreadType;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import pnf.this_.object.does.not.Exist;

public class HttpDnsManager {
    private Context context = null;
    private final ReadWriteLock lock= new ReentrantReadWriteLock();
    private HttpDnsConfig config;
    private DnsCache cache;
    private CallbackDispatcher callbackDispatcher;
    private DnsStatistics statistics;
    private ResolveRequester requestResolver;
    DnsStrategy dnsStrategy;
    /**
     * The JVM initializes this holder class only on first access to instance, so the manager is
     * built lazily on the first getInstance call, and class initialization makes that construction
     * thread-safe.
     */
    static class InstanceHolder {
        static HttpDnsManager instance = new HttpDnsManager();
    }

    /**
     * Only the holder calls this private constructor, so it runs once per class load. It turns
     * logging off, gathers the shared collaborators, and calls config.initialize() after every
     * field is assigned.
     */
    private HttpDnsManager() {
        HttpDnsLogger.setEnabled(false);
        config = HttpDnsConfig.getInstance();
        cache = DnsCache.getInstance();
        callbackDispatcher= CallbackDispatcher.getInstance();
        statistics = DnsStatistics.getInstance();
        requestResolver = new ResolveRequester();
        dnsStrategy = DnsStrategy.getInstance();
        config.initialize();
    }

    public static HttpDnsManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return InstanceHolder.instance;
    }

    /**
     * DNS解析完成监听设置
     */
    public synchronized void setListener(ResolveCallback resolveCallback){
        // This is the only synchronized method here, so listener registration is serialized on the
        // manager but is not ordered against lookups.
        if (callbackDispatcher!=null){
            callbackDispatcher.setCallback(resolveCallback);
        }
    }

    /**
     * httpdns 添加域名列表方法
     * @param hostList 域名列表
     */
    public void prefetchHostList(final ArrayList<String> hostList){
        Exist.b(Exist.a() ? 1 : 0);
        if (!config.isEnabled()) return;
        // A null or empty list returns before the cache is touched.
        if (hostList == null || hostList.size() == 0) return;
        // Only a positive count from addHosts queues an init resolve; zero or a negative count
        // adds hosts without a request.
        int phase = cache.addHosts(hostList);
        if (phase > 0) {
            HttpDnsLogger.debug("httpdns","httpdns1 it has host to check "+phase);

            requestResolve(ThreadType.HTTPDNSREQUEST_INIT);

        }
    }

    /**
     * httpdns 添加域名方法
     * @param host 逗号分割的域名
     */
    public void prefetchHost(String host){
        Exist.b(Exist.a() ? 1 : 0);
        if (!config.isEnabled() || host == null) return;
        // While the cache reports loading, the whole comma list is dropped rather than queued for
        // later.
        if (!cache.isLoading()) {
            // Entries are not trimmed and keep leading empties: "a.com, b.com" gives "a.com" and "
            // b.com", and ",a.com" gives "" and "a.com". Trailing empties are removed by split.
            String[] split = host.split(",");
            ArrayList<String> array = new ArrayList<String>();
            if (split!=null){
                for(int indx=0;indx<split.length;indx++){
                    array.add(split[indx]);
                }
            }
            prefetchHostList(array);
        }
    }

    /**
     * httpdns 添加单个域名并请求解析
     * @param hostName host域名（一个）
     */
    public void addNoCacheDomain(String hostName){
        Exist.b(Exist.a() ? 1 : 0);
        if (!config.isEnabled() || HttpDnsUtils.isEmpty(hostName)) return;
        // Short-circuit order: when addNoCacheHost returns true, shouldRequestNewHost is not
        // consulted. A resolve is requested if either of them is true.
        if (cache.addNoCacheHost(hostName) || config.shouldRequestNewHost()) {
            HttpDnsLogger.debug("httpdns","add host to nocachedomain!"+hostName);

            requestResolve(ThreadType.HTTPDNSREQUEST_NEWADD);
        }
    }

    /**
     * 通知httpdns 去进行解析
     * @param type 请求类型, HTTPDNSREQUEST_TIMEOUT 会先记录超时
     */
    public void requestResolve(ThreadType type) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!config.isEnabled()) return;
        // Without a context, every request type is dropped with a warning, and that includes
        // skipping recordTimeout for a timeout request.
        if (context == null) {
            HttpDnsLogger.warn("httpdns", "context null return,request type:" + type);
            return;
        }else {
            HttpDnsLogger.debug("httpdns", "context not null request type:" + type);
        }
        // Only the timeout type records a timeout on the config, and it does so before the request
        // is sent.
        if (ThreadType.HTTPDNSREQUEST_TIMEOUT == type) {
            config.recordTimeout();
        }
        requestResolver.request(type, null);
    }

    /**
     * httpdns 是否允许resolve域名方法
     * @param hostname 需要dns解析的域名
     */
    public boolean shouldUseHost(final String hostname){
        Exist.b(Exist.a() ? 1 : 0);
        if (!config.isEnabled()) return false;
        // A null or empty hostname gives false. Otherwise cache membership alone decides.
        if(!HttpDnsUtils.isEmpty(hostname)){
            return cache.containsHost(hostname);
        }
        else{
            return false;
        }
    }


    /**
     * 获取host对应ip
     */
    public String getIpByHost(final String hostname){
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the ip of getOriginByHost, or null. It inherits that method's side effects, so a
        // cache miss here also queues the host and asks for a resolve.
        DnsResult result  = getOriginByHost(hostname);
        String ret = null;
        if(result != null){
            if (result.getIp() != null){
                HttpDnsLogger.debug("httpdns","httpdns getIpByHttpDns :host " + hostname + result.toString());
            }else{
                HttpDnsLogger.debug("httpdns","httpdns getIpByHttpDns :host " + hostname + " ip  null");
            }
            ret = result.getIp();
        }else {
            HttpDnsLogger.debug("httpdns","httpdns getIpByHttpDns :host " + hostname + " ip  null");
        }
        return ret;
    }

    /**
     * 获取host对应ip信息
     * @return 指定域名对应dnsResult
     */
    public DnsResult getOriginByHost(final String hostname) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!config.isEnabled()) {
            HttpDnsLogger.warn("httpdns", "服务端禁用！");
            return null;
        }else if(HttpDnsUtils.isEmpty(hostname)){
            return null;
        }
        // Preset results win and skip the expiry check entirely. getPresetResult is called a
        // second time to fetch the value it returns.
        if(cache.getPresetResult(hostname) != null){
            // 直接返回 不做超时判断
            return cache.getPresetResult(hostname);
        }
        DnsResult origin = cache.getResult(hostname);
        // On a miss the host goes to the no-cache path, which may request a resolve, and the
        // caller still gets null for this call.
        if (origin == null) {
            HttpDnsLogger.warn("httpdns", "getOriginByHttpDns :host " + hostname + " origin null");
            addNoCacheDomain(hostname);
            return origin;
        }

        // The entry counts as expired when the current time is at or past expireTime. For example,
        // with expireTime 1000, a current time of 1000 is already expired.
        long currentTs = HttpDnsUtils.currentTime();
        if (currentTs >= origin.getExpireTime()) {
            // 判断是否超时
            HttpDnsConfig config = HttpDnsConfig.getInstance();
            // The flag is set before the request, so later expired lookups skip the resolve until
            // something clears the flag.
            if(!config.isTimeoutTriggered()) {
                HttpDnsLogger.debug("httpdns","[getOriginByHttpDns] time out Trigger");
                config.setTimeoutTriggered(true);
                requestResolve(ThreadType.HTTPDNSREQUEST_TIMEOUT);
            }
            // 判断当前是否处于超时窗口
            boolean shouldForceNull = config.isInTimeoutWindow();
            if (shouldForceNull) {
                HttpDnsLogger.warn("httpdns", "return null 超过超时窗口.");
                return null;
            }
        }
        // origin is non-null at this point, so only the ip decides: a cached result with a null ip
        // gives null.
        if (origin!=null&&origin.getIp() != null){
            HttpDnsLogger.debug("httpdns","getOriginByHttpDns :host " + hostname + origin.toString());
        } else{
            HttpDnsLogger.debug("httpdns","getOriginByHttpDns :host " + hostname + " ip null");
            return null;
        }
        return origin;
    }

    public void evictHost(String hostname) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null or empty hostname is ignored. Unlike lookups, eviction does not check the enabled
        // flag.
        if (HttpDnsUtils.isEmpty(hostname)) return;
        cache.removeHost(hostname);
    }

    /**
     * 添加HTTPDNS缓存
     */
    public void putHostResult(String hostname, DnsResult dnsResult) {
        Exist.b(Exist.a() ? 1 : 0);
        // Rejects a null host, a null result, or a result with a null ip, so this path never
        // stores an ip-less entry. The enabled flag is not checked here.
        if(hostname ==null|| dnsResult==null ||dnsResult.getIp()==null) {
            return;
        }
        cache.putResult(hostname, dnsResult);
    }
}
