/*
 * Collects timing, size and outcome figures for a single network request into one StatisticData,
 * can also capture a trace of its headers and bodies, and reports the results to AppMonitor.
 * Callers are expected to call onStarted first, which seeds every stage timestamp. Later stage
 * callbacks overwrite those seeds, and onStaticsDataReceived adds lower-level send and receive
 * times. onFinish derives the durations and commits them: successes go to the "network" point and
 * failures to "NetworkError". Timeouts and exceptions are reported separately from AsyncTasks. The
 * two registrations are static and shared by all instances, each guarded by a lock and a volatile
 * flag.
 */
package anetwork.channel.statist;

import android.os.AsyncTask;

import anet.channel.strategy.StrategyUtils;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.degrade.util.DegradeHelper;
import anetwork.channel.entity.ConnTypeEnum;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.policy.SpdyErrorCache;
import anetwork.channel.stat.NetworkStat;
import anetwork.channel.trace.TraceConfig;
import anetwork.channel.trace.TraceRecord;
import anetwork.channel.trace.TraceUtils;
import anetwork.channel.traffic.TrafficStatsManager;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

import org.android.spdy.SuperviseData;
import org.apache.http.Header;

/**
 * 
 * 请求过程中涉及的监控
 *
 */
public class Statistics {
	/**
	 * seqNo
	 */
	String seqNo;
	
	/**
	 * 网络请求配置信息
	 */
	RequestConfig mConfig;
	// ------------------------------------------
	//
	// 请求时间
	//  
	//-------------------------------------------
	/**
	 * request start time（记录request对象初始化的时间）
	 */
	protected long aNetStartTime;
	
	/**
	 * 请求开始时间
	 */
	protected long mStartTime = 0;
	
	/**
	 * 域名解析完成时间
	 */
	protected long mDnsedTime; 
	
	/**
	 * TCP连接完成时间
	 */
	protected long mConnectTime; 
	
	/**
	 * http返回code
	 */
	protected long mResponseCodeTime;

	/**
	 * http 返回首包
	 */
	protected long mFirstDataTime;
	
	/**
	 * 请求开始发送时间（发送除了post body以外的数据）
	 */
	protected long mSendBeginTime;
	
	/**
	 * 请求发送结束时间（含post body数据）
	 */
	protected long mSendEndTime;
	
	/**
	 * 请求结束时间，http数据接收完成
	 */
	protected long mFinishTime;
	
	// ---------------------------
	// 链路情况
	// ---------------------------
	/**
	 * http channel 是否已连接
	 */
	protected boolean isTcpConnected = false;
	
	/**
	 * http 请求是否已请求到响应
	 */
	public volatile boolean isRequestResponsed = false;
	
	// http stats data
	
	StatisticData statData = null;
	
	/**
	 * Created only when tracing is switched on at construction and null otherwise, so toggling
	 * tracing later has no effect on this instance; every trace method checks it through
	 * TraceUtils.isNeedTrace.
	 */
	private TraceRecord traceRecord;
	
	/**
	 * 构造函数
	 * @param config
	 */
	public Statistics(RequestConfig config){
		mConfig = config;

		// The single object every callback writes into; getStatisticData and onFinish hand out
		// this same instance rather than a copy.
		statData = new StatisticData(config);

		if (TraceConfig.getInstance().isTraceOpen()) {
			traceRecord = new TraceRecord();
		}
	}
	
	/**
	 * 设置请求序列号
	 * @param seqNo
	 */
	public void setSeqNo(String seqNo){
		this.seqNo = seqNo;
	}
	
	// ---------------------------
	// 耗时数据
	// ---------------------------
	public void onStarted(){
		// Every stage timestamp is seeded with the start time so that a stage whose callback never
		// fires yields a zero duration instead of one measured from the epoch; for example, if
		// onConnected is skipped, onResponseCode measures from the start. The send timestamps are
		// not seeded here.
		mStartTime = System.currentTimeMillis();
		mDnsedTime = mStartTime;
		mConnectTime = mStartTime;
		mResponseCodeTime = mStartTime;
		mFirstDataTime = mStartTime;
		mFinishTime = mStartTime;
		// Falls back to mStartTime when there is no request object; otherwise it is the request's
		// own creation time, which may be earlier, and commitReqStatData uses it for
		// oneWayTime_ANet.
		aNetStartTime = mConfig.getRequest() == null ? mStartTime : mConfig.getRequest().reqStartTime;
	}
	
	public void onDnsed(){
		mDnsedTime = System.currentTimeMillis();
	}
	
	public void onConnected(){
		mConnectTime = System.currentTimeMillis();
		isTcpConnected = true;
	}
	
	public void onPosted(){
		mSendEndTime = System.currentTimeMillis();
		// Measured from connection completion, so it includes everything between connecting and
		// the end of sending; onStaticsDataReceived later overwrites it when lower-level send
		// times arrive.
		statData.postBodyTime = mSendEndTime - mConnectTime;
	}
	
	/**
	 * 是否需要记录请求信息
	 * @return
	 */
	public boolean isNeedTrace(){
		return TraceUtils.isNeedTrace(traceRecord);
	}

	/**
	 * Must run before the connection is opened, because HttpURLConnection.getRequestProperties
	 * throws IllegalStateException once connected; that would only be logged and no headers
	 * recorded.
	 */
	public void onTraceRequest(HttpURLConnection connection, RequestConfig mConfig) {
		if (TraceUtils.isNeedTrace(traceRecord)) {
			if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
				TBSdkLog.d("TRACE", seqNo, "HTTP onTraceRequest ---url=" + connection.getURL());
			}

			try {
				String host = mConfig.getHost();
				// A host outside the trace host list gets the record flagged, and nothing else is
				// filled in.
				if (TraceConfig.getInstance().isMatchTraceHost(host) == false) {
					traceRecord.isMatchHost = false;
					return;
				}

				traceRecord.url = connection.getURL().toString();
				Map<String, List<String>> requestHeaders = new HashMap<String, List<String>>();
				// Each header's value list is copied so later changes to the connection do not
				// alter the recorded trace; a null list stays null.
				for (Entry<String, List<String>> entry : connection.getRequestProperties().entrySet()) {
					ArrayList<String> value = null;
					if (entry.getValue() != null) {
						value = new ArrayList<String>(entry.getValue());
					}
					requestHeaders.put(entry.getKey(), value);
				}
				// Connection facts share the header map under pseudo-header names, so a real
				// header named protocol, isSSL, ip, port or proxy is replaced.
				requestHeaders.put("protocol", valueToArrayList(mConfig.getConnType().toString()));
				requestHeaders.put("isSSL", valueToArrayList(String.valueOf(mConfig.isSsl())));
				requestHeaders.put("ip", valueToArrayList(mConfig.getHostIp()));
				requestHeaders.put("port", valueToArrayList(mConfig.getPort()));
				requestHeaders.put("proxy", valueToArrayList(NetworkStatusHelper.getProxyType()));

				traceRecord.requestHeaders = requestHeaders;
			} catch (Throwable e) {
				TBSdkLog.e(TAG, seqNo, "[onTraceRequest] ---" + e.toString());
			}
		}
	}
	
	
	/**
	 * A null value becomes an empty string, so these pseudo-header keys never map to a list
	 * holding null.
	 */
	private ArrayList<String> valueToArrayList(String src){
		ArrayList<String> dst = new ArrayList<String>();
		dst.add(src==null?"":src);
		return dst;
	}
	
	public void onTraceRequest(RequestConfig mConfig) {
		// Passing null ip and port makes the config's host IP and port be recorded.
		onTraceRequest(mConfig, null, null);
	}
	/**
	 * 记录请求相关信息:(头部，协议，IP与端口等)
	 */
	public void onTraceRequest(RequestConfig mConfig, String ip, String port) {

		if (TraceUtils.isNeedTrace(traceRecord)) {
			if (mConfig != null) {
				TBSdkLog.d("TRACE", seqNo, "[onTraceRequest]---url=" + mConfig.getOrigUrl());

				try {
					String host = mConfig.getHost();
					if (TraceConfig.getInstance().isMatchTraceHost(host) == false) {
						traceRecord.isMatchHost = false;
						return;
					}

					traceRecord.url = mConfig.getOrigUrl().toString();
					Map<String, List<String>> requestHeaders = new HashMap<String, List<String>>();
					List<Header> headers = mConfig.getHeaders();
					if (headers != null) {
						// Each name maps to a one-element list and put replaces earlier entries,
						// so with two headers of the same name only the later value survives.
						for (Header header : headers) {
							List<String> value = new ArrayList<String>();
							value.add(header.getValue());
							requestHeaders.put(header.getName(), value);
						}
					}
					requestHeaders.put("protocol", valueToArrayList(mConfig.getConnType().toString()));
					requestHeaders.put("isSSL", valueToArrayList(String.valueOf(mConfig.isSsl())));
					// Explicit ip and port arguments take precedence over the config values.
					requestHeaders.put("ip", valueToArrayList(ip == null ? mConfig.getHostIp() : ip));
					requestHeaders.put("port", valueToArrayList(port == null ? mConfig.getPort() : port));
					requestHeaders.put("proxy", valueToArrayList(NetworkStatusHelper.getProxyType()));

					traceRecord.requestHeaders = requestHeaders;
					byte[] requestBody = mConfig.getRequestBody();
					// Only a non-empty body is recorded, and it is copied so later reuse of the
					// request buffer does not change the trace.
					if (requestBody != null && requestBody.length > 0) {
						byte[] copyBytes = new byte[requestBody.length];
						System.arraycopy(requestBody, 0, copyBytes, 0, requestBody.length);
						traceRecord.requestBody = copyBytes;
					}
				} catch (Throwable e) {
					TBSdkLog.e(TAG, seqNo, "[onTraceRequest] ---" + e.toString());
				}
			}
		}
	}
	/**
	 * 记录请求相关信息:体位data内容
	 */
	public void onTraceRequestBody(byte[] requestBody) {
		if (TraceUtils.isNeedTrace(traceRecord)) {
			// Unlike onTraceRequest, this stores the caller's array itself without copying, and it
			// may be null.
			traceRecord.requestBody = requestBody;
		}
	}
	/**
	 * 记录返回头
	 * 
	 * @param responseCode
	 * @param headers
	 */
	public void onTraceResponse(int responseCode, Map<String, List<String>> headers) {
		if (TraceUtils.isNeedTrace(traceRecord)) {
			try {
				// The status code is recorded even when headers are null or empty; in that case
				// any earlier responseHeaders stay in place.
				traceRecord.statusCode = responseCode;
				if (headers != null && headers.isEmpty() == false) {
					Map<String, List<String>> responseHeaders = new HashMap<String, List<String>>();
					// A null key, which HttpURLConnection uses for the status line, is kept
					// because HashMap accepts null keys.
					for (Entry<String, List<String>> entry : headers.entrySet()) {
						ArrayList<String> value = null;
						if (entry.getValue() != null) {
							value = new ArrayList<String>();
							for (String s : entry.getValue()) {
								value.add(s);
							}
						}
						responseHeaders.put(entry.getKey(), value);
					}
					traceRecord.responseHeaders = responseHeaders;
				}
			} catch (Throwable e) {
				TBSdkLog.e(TAG, seqNo, "[onTraceResponse] ---" + e.toString());
			}
		}
	}
	/**
	 * 记录返回response内容
	 * @param responseBody
	 */
	public void onTraceResponseBody(byte[] responseBody){
		if (TraceUtils.isNeedTrace(traceRecord) 
			&& responseBody != null) {
			try {
				// An empty body leaves any earlier responseBody untouched.
				if (responseBody.length > 0) {
					byte[] copyBytes = new byte[responseBody.length];
					System.arraycopy(responseBody, 0, copyBytes, 0, responseBody.length);
					traceRecord.responseBody = copyBytes;
				}
			} catch (Throwable e) {
				TBSdkLog.e(TAG, seqNo, "[onTraceResponseBody]trace clone ResponseBody error.---"+e.toString());
			}
		}
	}
	/**
	 * 输出调试信息
	 */
	public void onTrace(){
		if (TraceUtils.isNeedTrace(traceRecord)){
			TraceUtils.trace(traceRecord);
		}
	}
	
	/**
	 * Returns null when no trace is needed; traceResponseData and concludeTraceResponse treat null
	 * as a no-op, so callers can pass the result through without checking.
	 */
	public ByteArrayOutputStream createResponseTraceStream(){
		ByteArrayOutputStream traceStream = null;
		if (TraceUtils.isNeedTrace(traceRecord)) {
			traceStream = new ByteArrayOutputStream();
		}
		
		return traceStream;
	}
	
	// 记录返回包,关闭流
	public void concludeTraceResponse(ByteArrayOutputStream traceStream){
		if (traceStream != null) {
			try {
				try {
					// The body is recorded before onTrace runs below, so the emitted trace
					// includes it; errors from flushing and closing are caught and logged
					// separately.
					traceStream.flush();
					onTraceResponseBody(traceStream.toByteArray());
				} catch (Exception e) {
					TBSdkLog.e(TAG, seqNo, "[concludeTraceResponse] flush traceStream error ---"+e.toString());
				}finally{
					traceStream.close();
				}
			} catch (Exception e) {
				TBSdkLog.e(TAG, seqNo, "[concludeTraceResponse] close traceStream error ---"+e.toString());
			}
			
			// 输出调试信息
			onTrace();
		}
	}
	
	// 追加trace.
	public void traceResponseData(ByteArrayOutputStream traceStream, byte[] buf, int length){
		if (traceStream!=null) {
			try{
				// Appends the first length bytes of buf; a length beyond the array makes write
				// throw, which is logged as a warning and that chunk is left out of the trace.
				traceStream.write(buf, 0, length);
			}catch(Exception e){
				TBSdkLog.w(TAG, seqNo, "[traceResponseData]trace response data error ---"+e.toString());
			}
		}
	}
	
	// ---------------------------
	// 请求返回结果
	// ---------------------------
	/**
	 * 收到返回码
	 */
	public void onResponseCode(int code, Map<String, List<String>> headers){
		// Volatile, so other threads reading the flag see it as soon as the response code arrives.
		isRequestResponsed = true;
		mResponseCodeTime = System.currentTimeMillis();
		if (headers != null) {
			// The lookup uses the exact key s-rt, so a map keyed with other casing yields no
			// server time; only the first value is parsed.
			List<String> serverRT = headers.get("s-rt");
			if (serverRT != null && !serverRT.isEmpty()) {
				String serverRTStr = serverRT.get(0);
				if (!StringUtils.isBlank(serverRTStr)) {
					try {
						// A blank value or one that is not a whole number leaves serverRT at
						// whatever it already held, and that value is still subtracted below.
						statData.serverRT = Long.parseLong(serverRTStr);
					} catch (NumberFormatException e) {
						TBSdkLog.e(TAG, seqNo, "[onResponseCode]get serverRT error.", e);
					}
				}
			}
		}
		// Round trip is connect-to-response-code time minus the server's processing time:
		// connected at 1000, code at 1250 and s-rt 80 give rtt 170. netTime mirrors it, and
		// onStaticsDataReceived may recompute both later.
		statData.rtt = (mResponseCodeTime - mConnectTime) - statData.serverRT;
		statData.netTime = statData.rtt;
	}
	
	/**
	 * 收到返回数据
	 */
	public void onDataFirstReceived(){
		mFirstDataTime = System.currentTimeMillis();
		// Measured from onStarted, so it includes DNS, connect and send time.
		statData.firstDataTime = mFirstDataTime - mStartTime;
	}
	
	/**
	 * 接收http数据完成		
	 */
	public void onDataFinished(long totalSize){
		// A request finishing without onStarted gets all timestamps seeded now, so its durations
		// come out near zero rather than measured from the epoch.
		if(mStartTime==0){
			onStarted();
		}
		mFinishTime = System.currentTimeMillis();
		if(ConnTypeEnum.HTTP==mConfig.getConnType()){
			// For other connection types sendSize keeps whatever onStaticsDataReceived set, if it
			// ran.
			statData.sendSize = mConfig.getPostSize();
		}
		statData.totalSize = totalSize;
		// If onDataFirstReceived never ran, mFirstDataTime still equals the start time, so the
		// receive time spans the whole request.
		statData.recDataTime = mFinishTime - mFirstDataTime;
		statData.receiveDataTime = statData.recDataTime;	
		// 5000 bytes received over 200 ms gives 25; a zero receive time reports the whole size as
		// the speed.
		statData.dataSpeed = statData.recDataTime>0 ? statData.totalSize/statData.recDataTime : statData.totalSize;
		
		// Runs after the sizes above are set, so the report uses them; each call to onDataFinished
		// triggers a report.
		onTrafficStatsReport();
	}
	
	public void onDisConnectioned(){
		isTcpConnected = false;
	}
	
	public void onFinish(DefaultFinishEvent finishEvent, boolean autoCommitFlag){
		if(mStartTime==0){
			onStarted();
		}
		mFinishTime = System.currentTimeMillis();
		// When finishEvent is null, the result code and the success flag keep their earlier
		// values.
		if(finishEvent != null){
			// Any positive code counts as success, and zero or a negative code as failure; the
			// flag decides which report commitReqStatData sends.
			statData.resultCode = finishEvent.getHttpCode();
			//------- 记录中间过程信息 Start ----------//
			if(statData.resultCode > 0){
				statData.isRequestSuccess = true;
			}else{
				statData.isRequestSuccess = false;
				
			}
			//------- 记录中间过程信息 End ----------//
		}
		
		// Derivation and any commit happen before the data is stored in NetworkStat, so the stored
		// object already holds the derived figures.
		commitReqStatData(autoCommitFlag);

		// Hosts for which StrategyUtils.isACCSHost is true are skipped; other requests are stored
		// keyed by the original URL string.
		if (!StrategyUtils.isACCSHost(mConfig.getHost())) {
			NetworkStat.getNetworkStat().put(mConfig.getOrigUrl().toString(), getStatisticData());
		}
	}

	//需要注册的AppMonitor在这里添加
	private static volatile boolean isNetworkStatsRegistered = false;
	/**
	 * Volatile, so the unlocked check in the commit methods sees a registration done on another
	 * thread; the lock then ensures the second check and the registration run once.
	 */
	private static volatile boolean isNetworkExceptionRegistered = false;

	/**
	 * Static, so each lock guards a registration shared by every Statistics instance.
	 */
	private static Lock registerNetworkStatsLock = new ReentrantLock();
	private static Lock registerNetworkExceptionLock = new ReentrantLock();

	private void registerNetworkStatsAppMonitor() {

		registerNetworkStatsLock.lock();

		try {
			if (isNetworkStatsRegistered == false) {

				TBSdkLog.i(TAG, seqNo, "[registerNetworkStatsAppMonitor]register NetworkStats AppMonitor executed.");
				// These names must match the keys commitNetworkStats fills: thirteen dimensions
				// here and nine measures below, with oneWayTime built as a Measure with extra
				// numeric arguments.
				DimensionSet dimensions = DimensionSet.a();
				dimensions.a("host");
				dimensions.a("ip");
				dimensions.a("port");
				dimensions.a("isSSL");
				dimensions.a("isProxy");
				dimensions.a("proxyType");
				dimensions.a("isDNS");
				dimensions.a("protocolType");
				dimensions.a("retryTimes");
				dimensions.a("isDemote");
				dimensions.a("isCreateConn");
				dimensions.a("netType");
				dimensions.a("bizId");
				
				
				MeasureSet measures = MeasureSet.a();
				measures.a(new Measure("oneWayTime", Double.valueOf(0.0), Double.valueOf(0.0), Double.valueOf(60 * 1000.0)));
				measures.a("firstDataTime");
				measures.a("sendBeforeTime");
				measures.a("sendDataTime");
				measures.a("sendDataSize");
				measures.a("recDataTime");
				measures.a("serverRT");
				measures.a("tcpLinkDate");
				measures.a("recDataSize");

				AppMonitor.a("networkPrefer", "network", measures, dimensions);

			}
		} catch (Throwable e) {
			TBSdkLog.e(TAG, seqNo, "[registerNetworkStatsAppMonitor] register NetworkStats appmonitor error ---" + e.toString());
		} finally {
			// The flag is set in finally, so a registration that throws is not attempted again,
			// and later commits go ahead regardless.
			isNetworkStatsRegistered = true;
			registerNetworkStatsLock.unlock();
		}
	}

	private static void registerNetworkExceptionAppMonitor() {
		registerNetworkExceptionLock.lock();
		try {
			if (isNetworkExceptionRegistered == false) {

				TBSdkLog.i(TAG, "[registerNetworkExceptionAppMonitor]register NetworkException AppMonitor executed.");
				// Sixteen dimension names; each report fills a subset, for example the
				// request-failure report in commitReqStatData leaves out dns, localIp and
				// exceptionStack.
				DimensionSet dimensions = DimensionSet.a();
				dimensions.a("resultCode");
				dimensions.a("exceptionType");
				dimensions.a("host");
				dimensions.a("errorMsg");
				dimensions.a("exceptionStack");
				dimensions.a("url");
				dimensions.a("ip");
				dimensions.a("port");
				dimensions.a("isSSL");
				dimensions.a("isProxy");
				dimensions.a("proxyType");
				dimensions.a("netType");
				dimensions.a("isDNS");
				dimensions.a("protocolType");
				dimensions.a("dns");
				dimensions.a("localIp");

				
				AppMonitor.a("networkPrefer", "NetworkError", null, dimensions);
			}
		} catch (Throwable e) {
			TBSdkLog.e(TAG, "[registerNetworkExceptionAppMonitor] register NetworkException appmonitor error ---" + e.toString());
		} finally {
			isNetworkExceptionRegistered = true;
			registerNetworkExceptionLock.unlock();
		}
	}

	public static void commitNetworkException(Map<String, String> args) {

		// The volatile read lets every call after the first registration skip the lock.
		if (isNetworkExceptionRegistered == false) {
			registerNetworkExceptionAppMonitor();
		}

		try {
			// A null or empty argument map sends nothing.
			if (args != null && args.isEmpty() == false) {
				DimensionValueSet dimensionValueSet = DimensionValueSet.a();
				dimensionValueSet.a(args);
				
				AppMonitor.d.a("networkPrefer", "NetworkError", dimensionValueSet, null);
			}
		} catch (Throwable e) {
			TBSdkLog.e(TAG, "[commitNetworkException] commit NetworkException appmonitor error ---" + e.toString());
		}
	}
	
	private void commitNetworkStats(ApiInfo apiInfo) {
		if (isNetworkStatsRegistered == false) {
			registerNetworkStatsAppMonitor();
		}

		try {

			ParcelableRequest request = mConfig.getRequest();
			// A missing request object yields null proxy type and net type, and is reported as not
			// proxied and not degraded.
			String proxyType = request == null ? null : request.getProxyType();
			Map<String, String> dimensions = new HashMap<String, String>(); // 维度信息

			dimensions.put("host", statData.host);
			dimensions.put("ip", apiInfo.ip);
			dimensions.put("port", apiInfo.port);
			dimensions.put("isSSL", statData.isSSL ? "1" : "0");
			dimensions.put("isProxy", StringUtils.isBlank(proxyType) ? "0" : "1");
			dimensions.put("proxyType", proxyType);
			dimensions.put("isDNS", mConfig.getDnsInfo() != null ? "1" : "0");
			dimensions.put("protocolType", mConfig.getProtocolType());
			// A degraded request counts one extra retry: two current retries on a degraded request
			// report "3".
			dimensions.put("retryTimes", String.valueOf(request != null && request.getIsRequestDegrade() ? (mConfig.getCurrentRetryTimes() + 1)
					: mConfig.getCurrentRetryTimes()));
			dimensions.put("isDemote", request != null && request.getIsHostDegrade() ? "1" : "0");
			// tcpLinkDate is set only by onSessionConnected; a positive value reports isCreateConn
			// as "1".
			dimensions.put("isCreateConn", statData.tcpLinkDate > 0 ? "1" : "0");
			dimensions.put("netType", request == null ? null : request.getNetType());
			dimensions.put("bizId", String.valueOf(mConfig.getBizId()));

			DimensionValueSet dimensionValueSet = DimensionValueSet.a();
			dimensionValueSet.a(dimensions);

			MeasureValueSet measures = MeasureValueSet.a();
			// The engine-side duration from onStarted to finish, derived in commitReqStatData
			// before this method runs.
			measures.a("oneWayTime", statData.oneWayTime_AEngine);
			measures.a("firstDataTime", statData.firstDataTime);
			measures.a("sendBeforeTime", statData.spdyWaitTime);
			measures.a("sendDataTime", statData.postBodyTime);
			measures.a("sendDataSize", statData.sendSize);
			measures.a("recDataTime", statData.recDataTime);
			measures.a("recDataSize", statData.totalSize);
			measures.a("serverRT", statData.serverRT);
			measures.a("tcpLinkDate", statData.tcpLinkDate);

			AppMonitor.d.a("networkPrefer", "network", dimensionValueSet, measures);
		} catch (Throwable e) {
			TBSdkLog.e(TAG, "[commitNetworkStats] commit NetworkStats appmonitor error ---" + e.toString());
		}
	}

	private void commitReqStatData(boolean autoCommitFlag) {
		// DNS time is zero when onDnsed never ran or gave a time not after the start; the long is
		// narrowed to int.
		statData.dnsTime = (int) (mDnsedTime > mStartTime ? (mDnsedTime - mStartTime) : 0);
		statData.tcpConnTime = statData.tcpLinkDate;

		// With reqStartTime 900, start 1000 and finish 1600, oneWayTime_ANet is 700 and
		// oneWayTime_AEngine is 600.
		statData.oneWayTime_ANet = mFinishTime - aNetStartTime;
		statData.oneWayTime_AEngine = mFinishTime - mStartTime;

		ApiInfo apiInfo = ApiInfo.getApiInfo(mConfig);
		statData.ip_port = apiInfo.ip_port;
		statData.api_v = apiInfo.getApiKey();

		// Without autoCommitFlag the derived fields are filled in but nothing is sent to
		// AppMonitor.
		if (autoCommitFlag) {
			if (statData.isRequestSuccess == false) {
				// 请求失败
				ParcelableRequest request = mConfig.getRequest();
				String proxyType = request == null ? null : request.getProxyType();

				String urlStr = mConfig.getOrigUrl().toString();
				if (urlStr.contains("??")) {
					urlStr = URLEncoder.encode(urlStr);
				} else {
					urlStr = mConfig.getOrigUrl().getAuthority() + mConfig.getOrigUrl().getPath();
				}

				Map<String, String> args = new HashMap<String, String>(); // 维度信息

				args.put("resultCode", String.valueOf(statData.resultCode));
				// Fixed exceptionType "rt" and message "request fail" set this report apart from
				// the "nw" reports sent by the timeout and exception callbacks.
				args.put("exceptionType", "rt");
				args.put("host", statData.host);
				args.put("errorMsg", "request fail");
				args.put("url", urlStr);
				args.put("ip", apiInfo.ip);
				args.put("port", apiInfo.port);
				args.put("isSSL", statData.isSSL ? "1" : "0");
				args.put("isProxy", StringUtils.isBlank(proxyType) ? "0" : "1");
				args.put("proxyType", proxyType);
				args.put("netType", request == null ? null : request.getNetType());
				args.put("isDNS", mConfig.getDnsInfo() != null ? "1" : "0");
				args.put("protocolType", mConfig.getProtocolType());

				commitNetworkException(args);

			} else { // 请求成功
				commitNetworkStats(apiInfo);
			}
		}
	}
	
	/**
	 * Every field defaults to an empty string, so a null original URL yields an ApiInfo with all
	 * fields empty.
	 */
	static class ApiInfo {
		public String ip_port = "";
		public String ip = "";
		public String port = "";
		public String path = "";
		
		public String apiName = "";
		public String apiVersion = "";
		
		public static ApiInfo getApiInfo(RequestConfig mConfig){
			ApiInfo apiInfo = new ApiInfo();
			URL url = mConfig.getOrigUrl();
			if (url != null) {
				// ip_port is the URL authority, which can also carry user info, while ip is only
				// the host part, which may be a name rather than an address.
				apiInfo.ip_port = url.getAuthority();
				apiInfo.ip = url.getHost();
				// URL.getPort() returns -1 when the URL names no port, and then the scheme's
				// default port is recorded, or "80" if the scheme has none.
				if(url.getPort()>0){
					apiInfo.port = String.valueOf(url.getPort());
				} else {
					apiInfo.port = url.getDefaultPort() > 0 ? String.valueOf(url.getDefaultPort()) : "80";
				}
				apiInfo.path = url.getPath();
				
				String userAgent = mConfig.getUserAgent();
				
				// Name and version are read only for user agents containing the marker checked
				// here and paths containing /gw/. Splitting /gw/name/2.0/ gives "", gw, name, 2.0
				// because trailing empty strings are dropped, so segments 2 and 3 hold the name
				// and version when /gw/ starts the path.
				if (userAgent!=null && userAgent.contains("MTOPSDK") && apiInfo.path.contains("/gw/")) {
					String[] paths = apiInfo.path.split("/");
					if (paths.length >= 4) {
						apiInfo.apiName = paths[2];
						apiInfo.apiVersion = paths[3];
					}
				}
			}
			
			return apiInfo;
		}
		
		/**
		 * Both parts stay empty unless the path rule in getApiInfo matched.
		 */
		public String getApiKey(){
			return StringUtils.concatStr2LowerCase(apiName,apiVersion);
		}
		
	}
	
	// --------------------------------------------
	// 
	// spdy
	// 
	// --------------------------------------------
	
	/**
	 * 记录 http request异常信息
	 */
	public void onSocketTimeout(final URL url) {
		try {
			// The report runs in an AsyncTask, so the StatisticsUtil lookups happen off the
			// calling thread and this method returns at once; a failure to start the task is only
			// printed.
			new AsyncTask() {

				@Override
				protected Object doInBackground(Object... params) {
					try {
						if (statData != null) {
							// timeoutType accumulates markers: a session close followed by a
							// socket timeout gives the earlier text plus
							// |sessionClosed:reason|socket.
							statData.timeoutType = statData.timeoutType + "|socket";
						}
						Map<String, String> args = StatisticsUtil.getArgsMap("HTTP Socket Timeout", null, mConfig);
						if (args != null) {
							String domain = url == null ? "" : url.getHost();
							
							args.put("url", url == null ? "" : url.toString());
							args.put("localIp", StatisticsUtil.getLocalDnsIp(domain));
							args.put("dns", StatisticsUtil.getDnsInfo().toString());
							args.put("host", domain);
							// Socket timeouts carry the fixed code -204, while onConnectTimeout
							// uses -203.
							args.put("resultCode", String.valueOf(-204));
							args.put("exceptionType", "nw");

							commitNetworkException(args);

							if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
								TBSdkLog.d(TAG, seqNo, "[onSocketTimeout] commit Network Exception args=" + args);
							}
						}
					} catch (Exception e) {
						TBSdkLog.w(TAG, "[onSocketTimeout] commit Network Exception error.", e);
					}
					return null;
				}
			}.execute();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 记录 http request异常信息
	 */
	public void onConnectTimeout(final URL url) {
		try {
			new AsyncTask() {

				@Override
				protected Object doInBackground(Object... params) {
					try {
						if (statData != null) {
							statData.timeoutType = statData.timeoutType + "|connect";
						}
						Map<String, String> args = StatisticsUtil.getArgsMap("HTTP Connect Timeout", null, mConfig);
						if (args != null) {
							String domain = url == null ? "" : url.getHost();
							
							args.put("url", url == null ? "" : url.toString());
							args.put("localIp", StatisticsUtil.getLocalDnsIp(domain));
							args.put("dns", StatisticsUtil.getDnsInfo().toString());
							// Unlike onSocketTimeout and onException, no host key is put here.
							args.put("resultCode", String.valueOf(-203));
							args.put("exceptionType", "nw");

							commitNetworkException(args);

							if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
								TBSdkLog.d(TAG, seqNo, "[onConnectTimeout] commit Network Exception args=" + args);
							}
						}
					} catch (Exception e) {
						TBSdkLog.w(TAG, "[onConnectTimeout] commit Network Exception error.", e);
					}
					return null;
				}
			}.execute();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 记录请求异常信息
	 * @param errorCode
	 * @param msg
	 * @param t
	 */
	public void onException(final int errorCode, final String msg, final Throwable t) {
		try {
			new AsyncTask() {

				@Override
				protected Object doInBackground(Object... params) {
					try {
						Map<String, String> args = StatisticsUtil.getArgsMap(msg, t, mConfig);
						if (args != null) {

							String domain = mConfig.getHost();
							
							args.put("url", mConfig.getOrigUrl() == null ? "" : mConfig.getOrigUrl().toString());
							args.put("localIp", StatisticsUtil.getLocalDnsIp(domain));
							args.put("dns", StatisticsUtil.getDnsInfo().toString());
							args.put("host", domain);
							// An errorCode of 0 falls back to the result code held in statData, so
							// errorCode 0 with a stored resultCode of -1 reports "-1".
							args.put("resultCode", errorCode == 0 ? statData.resultCode + "" : errorCode + "");
							args.put("exceptionType", "nw");

							commitNetworkException(args);

							if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
								TBSdkLog.d(TAG, seqNo, "[onException] commit Network Exception args=" + args);
							}
						}
					} catch (Exception e) {
						TBSdkLog.w(TAG, "[onException] commit Network Exception error.", e);
					}
					return null;
				}
			}.execute();
		} catch (Throwable ex) {
			TBSdkLog.w(TAG, "[onException] commit Network Exception error.", ex);
		}
	}

	/**
	 * 请求降级处理
	 */
	public boolean onDegrade() {
		boolean ret = false;
		// Returns true only when the degrade count for the original URL is exceeded; it then
		// clears cached errors for the host, and a failure while clearing is ignored without
		// changing the result.
		if (DegradeHelper.isDegradeCountExceed(mConfig.getOrigUrl())) {
			ret = true;
			try {
				SpdyErrorCache.clearError(mConfig.getHost());
			} catch (Exception ex) {
				//pass
			}
		}
		return ret;
	}
	
	public void onSessionConnected(long elapsed){
		// Later reused as tcpConnTime and as the isCreateConn dimension.
		statData.tcpLinkDate = elapsed;
		isTcpConnected = true;
	}
	
	public void onStaticsDataReceived(SuperviseData data){
		if (data != null) {
			mSendEndTime = data.sendEnd;
			mSendBeginTime = data.sendStart;
			// If either send timestamp is missing, both fall back to the connect time, so
			// spdyWaitTime and postBodyTime come out as 0.
			if (mSendEndTime <= 0 || mSendBeginTime <= 0) {// 发送时间缺失时以连接时间代替
				mSendEndTime = mConnectTime;
				mSendBeginTime = mConnectTime;
			}
			statData.spdyWaitTime = mSendBeginTime - mConnectTime;
			// Clamped to zero when sending ended no later than it began.
			statData.postBodyTime = mSendEndTime > mSendBeginTime ? mSendEndTime - mSendBeginTime : 0;
			
			// Send begin 1000, response end 1300 and serverRT 100 give rtt 200. A non-positive
			// span falls back to finish minus connect, and mFinishTime is only 0 here if onStarted
			// never ran.
			statData.rtt = data.responseEnd - mSendBeginTime;// 包含rt
			if (statData.rtt<=0) {
				if (mFinishTime==0) {
					mFinishTime = System.currentTimeMillis();
				}
				statData.rtt = mFinishTime - mConnectTime;
			}
			
			// rtt is recomputed from scratch before serverRT is subtracted, so the deduction made
			// in onResponseCode is not applied twice; serverRT is only deducted if onResponseCode
			// has already set it.
			statData.rtt -= statData.serverRT;
			statData.netTime = statData.rtt;
			// Measured from the lower layer's request start when that is not before onStarted,
			// otherwise from onStarted.
			statData.firstDataTime = data.requestStart>=mStartTime ? mFirstDataTime-data.requestStart : mFirstDataTime-mStartTime;
			statData.responseBodySize = data.recvBodySize;// spdy content length
			statData.oneWayTime_Jni = (data.responseEnd - data.requestStart);
			// If onDataFinished runs after this on an HTTP connection, it overwrites this value
			// with the post size.
			statData.sendSize = data.bodySize+data.compressSize;
		}else{
			TBSdkLog.i(TAG, seqNo, "[onStaticsDataReceived]底层统计数据为空");
		}		
	}
	
	/**
	 * 获取统计数据
	 * @return
	 */
	public StatisticData getStatisticData(){
		return statData;
	}
	
	/**
	 * 获取调试数据
	 * @return
	 */
	public TraceRecord getTraceRecord(){
		return traceRecord;
	}
	
	/**
	 * 获取seqNo
	 * @return
	 */
	public String getSeqNo(){
		return seqNo;
	}

	public void onStreamClosed(int statusCode) {
		// Status 0 is not recorded; any other code is appended as |streamClosed:code.
		if (statusCode != 0 && statData != null) {
			statData.timeoutType = statData.timeoutType + "|streamClosed:" + statusCode;
		}
	}

	public void onSessionClosed(String reason) {
		if (statData != null) {
			statData.timeoutType = statData.timeoutType + "|sessionClosed:" + reason;
		}
	}

	public void onTimeoutException(String reason) {
		if (statData != null) {
			statData.timeoutType = statData.timeoutType + "|timeout:" + reason;
		}
	}

	private static final String TAG = "ANet.Statistics";
	
	private void onTrafficStatsReport(){
		// Sent plus received bytes: 300 sent and 5000 received adds 5300 under the config's biz
		// id, background flag and host.
		long trafficTotal = statData.sendSize + statData.totalSize;
		TrafficStatsManager.addAndGet(mConfig.getBizId(), mConfig.getBackground(), mConfig.getHost(), trafficTotal);
		TrafficStatsManager.count();
	}
}
