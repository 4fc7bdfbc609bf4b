/*
 * Holds DNS bookkeeping for a fixed set of image hosts and wraps an HTTP DNS lookup. mInitSuc is
 * set in a static block and gates dnsResolve and checkDiffIP. hostMap maps each host to a
 * DnsResult whose Android and SPDU addresses checkDiffIP compares. getHttpDnsResult copies
 * HttpDnsAdapter's origin IP, port and SPDY flag into an HttpDnsResult.
 */
package android.taobao.apirequest;

import android.taobao.util.TaoLog;

import anet.channel.strategy.HttpDnsAdapter;

import com.taobao.statistic.TBS;

import java.util.concurrent.ConcurrentHashMap;

public class SpdnDnsMgr {
	final static String TAG="spdu-sdk";

	/**
	 * Set to true when the class loads. It becomes false only if the static block throws.
	 */
	static boolean mInitSuc=false;
	static {
		try {
			mInitSuc=true;
			TaoLog.Logd(TAG,"init libray sucess");
		}  catch (Exception e) {
			mInitSuc=false;
			TaoLog.Loge("TaoSdk.ImgPool","init spdu failed:"+e.getMessage());
			TBS.Adv.onCaughException(e);
			e.printStackTrace();
		} catch (UnsatisfiedLinkError e) {
			mInitSuc=false;
			TaoLog.Loge("TaoSdk.ImgPool","init spdu failed(UnsatisfiedLinkError):"+e.getMessage());
			TBS.Adv.onCaughException(e);	
			e.printStackTrace();	
		}  catch (Error e) {
			mInitSuc=false;
			TBS.Adv.onCaughException(e);
			e.printStackTrace();
		}
	}

	// host @ ipaddress
	private static final ConcurrentHashMap<String, DnsResult> hostMap = new ConcurrentHashMap<String, DnsResult>(4);
	
	static {
		// Only these hosts have entries, and checkDiffIP returns false for any host not listed
		// here.
		hostMap.put("img01.taobaocdn.com", new DnsResult());
		hostMap.put("img02.taobaocdn.com", new DnsResult());
		hostMap.put("img03.taobaocdn.com", new DnsResult());
		hostMap.put("img04.taobaocdn.com", new DnsResult());
		hostMap.put("q.i01.wimg.taobao.com", new DnsResult());
		hostMap.put("q.i02.wimg.taobao.com", new DnsResult());
		hostMap.put("q.i03.wimg.taobao.com", new DnsResult());
		hostMap.put("q.i04.wimg.taobao.com", new DnsResult());
		//for gw.alicdn.com
		hostMap.put("gw.alicdn.com", new DnsResult());
		hostMap.put("gw1.alicdn.com", new DnsResult());
		hostMap.put("gw2.alicdn.com", new DnsResult());
		hostMap.put("gw3.alicdn.com", new DnsResult());
		hostMap.put("gw4.alicdn.com", new DnsResult());
	}

	static boolean isSupportSpdn(){
		return mInitSuc;
	}

	/**
	 * Returns "" when mInitSuc is false, and "FAIL" otherwise.
	 */
	static String dnsResolve(String host) {
		TaoLog.Logv(TAG,"dnsResolve host:"+host);
		if(!isSupportSpdn()){
			return "";
		}
		TaoLog.Logv("spdu","begin resolve");
		return "FAIL";
		
	}


	
	@Deprecated
	private static void  onGotAndroidDNS( String host,String androidIp,long connTime){
	}

	static boolean checkDiffIP(String host) {
		TaoLog.Logd(TAG,"checkDiffIP hos:"+host);
		if(!mInitSuc)
			return false;
		if(host == null){
			return false;
		}
		boolean ret = false;
		DnsResult res= hostMap.get(host);
		if(res!=null){
			if(res.diffIP) {
				ret=res.diffIP;
			}else{
				if(res.androidIP.length() >= 5 && res.spduIP.length()>=5){
					ret= res.androidIP.compareToIgnoreCase(res.spduIP)!=0;
				}
			}
		}
		return ret;
	}

	static String report(DnsResult res){
		TaoLog.Logd(TAG,"spdu diff android time:"+ res.androidConnTime+",spdu "+res.spduResult +", spdu time:"+res.spduTime);
		// Builds a comma-joined line of eight fields in a fixed order, starting with the two IPs
		// and ending with the SPDU and Android results.
		return res.androidIP+ ","+res.spduIP+","+res.androidConnTime +","+res.androidDnsTime+","+res.androidTimeout+","+res.spduTime+","+res.spduResult+","+res.androidResult;
	}

	static void onConnError(String host){
		TaoLog.Logw("TaoSdk.ApiRequest","spdy httpdns onConnError for host:"+host);
	}

	/**
	 * Returns null when the adapter gives no origin or throws before retRes is created. If an
	 * accessor throws after that, the partly filled object is returned.
	 */
	static HttpDnsResult getHttpDnsResult(String host){
		HttpDnsResult retRes = null ;
		try{
			HttpDnsAdapter.HttpDnsOrigin res= HttpDnsAdapter.getOriginByHttpDns(host);
			if(res == null){
				TaoLog.Logw("TaoSdk.ApiRequest","spdy httpdns return ip null for host:"+host);
				return retRes;
			}

			retRes= new HttpDnsResult();

			retRes.ip=res.getOriginIP();
			retRes.port= res.getOriginPort();
			retRes.supportSpdy=res.canWithSPDY();
			retRes.host=host;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return retRes;
	}
}
