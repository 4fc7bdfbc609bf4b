/*
 * Collects per-request network metrics, mostly as preformatted strings that callers fill in
 * through the public fields, and reports them once through UTAdapter. The constructor records the
 * endpoint, and onSucc and onFail set the outcome. commit builds a dimension map from the fields
 * and sends it under event 65111, with the host as aggregation key and oneWayTime as the measured
 * value.
 */
package anet.channel.statist;

import anet.channel.entity.ConnType;
import anet.channel.util.ALog;
import anet.channel.util.UTAdapter;

import java.util.HashMap;
import java.util.Map;

public class RequestStatist {
    private static final String TAG = "RequestStatist";
    //请求URL
    private String url;
    //请求URL的Host部分
    private String host;
    //请求的IP
    private String ip;
    //请求的端口
    private int port;
    //请求是否使用SSL
    private String isSSL;
    //请求是否使用代理
    public boolean isProxy;
    //代理类型
    public String proxyType = "";
    //当前请求是否走了降级策略
    public String isDemote = "false";
    //请求是否有DNS开销
    public String isDNS = "0";
    //请求使用的协议类型
    public String protocolType;
    //tcp握手开销
    public String tcpLinkDate = "0";
    //当前使用SDK版本号
    public String sdkv;
    //首包数据开销
    public String firstDataTime;
    //发送数据开销
    public String sendDataTime;
    //发送数据量
    public String sendDataSize;
    //接收数据开销
    public String recDataTime;
    //接收数据量
    public String recDataSize;
    //服务器处理时间
    public String serverRT;
    public String sendBeforeTime;
    //单次包开销
    public String oneWayTime;
    //请求总共重试次数
    public String retryTimes;
    //本次请求是否成功
    public String ret = "0";

    /**
     * Set by the first commit call, so later calls send nothing.
     */
    private boolean isCommitted = false;

    public RequestStatist(String url, String host, String ip, int port, boolean isProxy, ConnType connType){
        // Any failure here is swallowed: a null connType throws at name(), leaving protocolType,
        // sdkv and isSSL null while the fields assigned before it keep their values.
        try{
            this.host = host;
            this.url = url;
            this.ip = ip;
            this.port = port;
            this.isProxy = isProxy;
            this.protocolType = connType.name();
            this.sdkv = "1.1.0";
            this.isSSL = String.valueOf(url.startsWith("https"));
        }catch (Throwable e){

        }
    }

    public void onSucc() {
        // ret starts as "0", so a request that never calls onSucc is reported as unsuccessful.
        this.ret = "1";
    }

    public void onFail() {
        this.ret = "0";
    }

    public void commit() {
        if (!isCommitted) {
            isCommitted = true;
		String aggregationType = host;
		// The single measured value sent with the event is oneWayTime, while host groups the
		// records and ret marks success.
		String monitorPoint =  oneWayTime;
		String isSuccess = ret;
		
            // HashMap accepts null values, so unset metric fields are passed along as null
            // entries.
            Map<String, String> dimensions = new HashMap<String, String>();
            try {
				dimensions.put("URL", url);
                dimensions.put("ip", ip);
                dimensions.put("port", String.valueOf(port));
                dimensions.put("isSSL", isSSL);
				dimensions.put("isProxy",String.valueOf(isProxy));
				dimensions.put("proxyType", proxyType);
				dimensions.put("isDNS",isDNS);
                dimensions.put("protocolType", protocolType);
                dimensions.put("tcpLinkDate", tcpLinkDate);
				dimensions.put("sdkv",sdkv);
                dimensions.put("firstDataTime", firstDataTime);
                dimensions.put("sendDataTime", sendDataTime);
                dimensions.put("sendDataSize", sendDataSize);
                dimensions.put("recDataTime", recDataTime);
                dimensions.put("recDataSize", recDataSize);
                dimensions.put("serverRT", serverRT);
                dimensions.put("sendBeforeTime", sendBeforeTime);
                dimensions.put("retryTimes", retryTimes);
				dimensions.put("isDemote", isDemote);
                dimensions.put("oneWayTime", oneWayTime);

                ALog.d("[commit]"+UTAdapter.getCommitInfo(65111,aggregationType,monitorPoint,isSuccess,dimensions.toString()),null);
                // Failures from building or sending are caught and logged with the same commit
                // info; isCommitted is already true, so the record is not sent again.
                UTAdapter.commit("Page_Network", 65111, aggregationType, monitorPoint, isSuccess, dimensions);
            } catch (Exception e) {
                ALog.e("[commit]" +UTAdapter.getCommitInfo(65111,aggregationType,monitorPoint,isSuccess,dimensions.toString()), "exception",e.toString());
            }
        }
    }
}
