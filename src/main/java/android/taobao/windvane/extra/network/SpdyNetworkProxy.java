/*
 * Serves WebView resource requests through a CacheNetwork object and reports whether a URL's host
 * qualifies for SPDY. getWebResourceResponse rewrites the URL through the image URL strategy and
 * passes it to a new CacheNetwork with the caller's headers, cache flag, mode and timeout. It then
 * converts the returned anetwork Response into an IResponse. isSupportSpdy and resetStat hand a
 * host or URL to static CacheNetwork members, and no state is kept between calls.
 */
package android.taobao.windvane.extra.network;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.connect.IResponse;
import android.taobao.windvane.connect.WVNetWorkProxyInterface;

import anetwork.channel.Response;
import anetwork.channel.statist.StatisticData;

import com.taobao.tao.util.TBImageUrlStrategy;

import java.util.Map;

import mtopsdk.ncache.CacheNetwork;

import pnf.this_.object.does.not.Exist;

public class SpdyNetworkProxy implements WVNetWorkProxyInterface{

	@Override
	public IResponse getWebResourceResponse(
			Context context,
			String url,
			Map<String, String> headers,
			boolean usecache,
			boolean mode,
			int timeout) {
		Exist.b(Exist.a() ? 1 : 0);
		// A new CacheNetwork is built from the given context on every call; nothing is reused
		// across requests.
		CacheNetwork cacheNetwork = new CacheNetwork(context);
		// The request goes to the converged URL returned by the image strategy, not necessarily
		// the URL passed in.
		url = TBImageUrlStrategy.getInstance().convergenceUrl(url);
		Response response = cacheNetwork.a(url, headers, usecache, mode, timeout);
		
		return this.toIResponse(response);
	}
	/**
	 * Copies body, description, status code and header fields into a new IResponse, and returns
	 * null when the response is missing or its body is null or zero-length, so an empty body reads
	 * the same as no response.
	 */
	private IResponse toIResponse(Response response){
		Exist.b(Exist.a() ? 1 : 0);
		if (response == null || response.getBytedata() == null || response.getBytedata().length<=0) {
			return null;
		}
		IResponse iresponse = new IResponse();
		iresponse.setData(response.getBytedata());
		iresponse.setDesc(response.getDesc());
		iresponse.setStatusCode(response.getStatusCode());
		iresponse.setHeadMap(response.getConnHeadFields());
		
		StatisticData statisticData = response.getStatisticData();
		// Timing fields are copied only when both the statistics and the IResponse's mNetstat
		// exist; otherwise the result carries no network statistics.
		if (statisticData != null && iresponse.mNetstat != null) {
			iresponse.mNetstat.dnsTime = statisticData.dnsTime;
			iresponse.mNetstat.firstDataTime = statisticData.firstDataTime;
			iresponse.mNetstat.isDNSTimeout = (short) statisticData.isDNSTimeout;
			iresponse.mNetstat.oneWayTime = statisticData.oneWayTime_ANet;
			iresponse.mNetstat.postBodyTime = statisticData.postBodyTime;
			iresponse.mNetstat.recDataTime = statisticData.recDataTime;
			iresponse.mNetstat.serverRT = statisticData.serverRT;
			iresponse.mNetstat.tcpLinkDate = statisticData.tcpLinkDate;
			iresponse.mNetstat.totalSize = statisticData.totalSize;
			iresponse.mNetstat.isSSL = statisticData.isSSL;
			iresponse.mNetstat.dataSpeed = statisticData.dataSpeed;
			iresponse.mNetstat.spdy = statisticData.connType.getConnType();
		}
		return iresponse;
	}

	@Override
	public boolean isSupportSpdy(Context context, String url) {
		Exist.b(Exist.a() ? 1 : 0);
		Uri uri = Uri.parse(url);
		if (!uri.isHierarchical()) 
			return false;
		
		if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()) ) {
			String host = uri.getHost();
			return host != null ? CacheNetwork.a(host) : false;
		}else {
			return false;
		}
	}

	@Override
	public void resetStat(String url) {
		Exist.b(Exist.a() ? 1 : 0);
		CacheNetwork.b(url);
	}

}
