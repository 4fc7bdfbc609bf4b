/*
 * Gates outgoing requests against server-imposed throttling and anti-abuse state, and learns that
 * state from responses. handleFlowControl checks the global anti-attack flag first. It then looks
 * up per-API delay info, keyed by the gw path segment that getTag extracts, and either fails the
 * request, delays its route or runs it at once. hookCb wraps callbacks for ACCS hosts so that
 * throttling and 419 response headers feed FlowControl and AntiAttack before the original callback
 * sees them.
 */
package anet.channel.plugin;

import anet.channel.RequestCb;
import anet.channel.antibrush.AntiAttack;
import anet.channel.flowcontrol.FlowControl;
import anet.channel.strategy.StrategyUtils;
import anet.channel.util.ALog;
import anet.channel.util.HttpUtil;
import anet.channel.util.SimplePair;
import anet.channel.util.ThreadPoolExecutorFactory;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 对所有请求按照 gw 接口级别做流控
 */
public class STDFrameFlowCtrlPlugin extends BasePlugin {

	/**
	 * Returns the second path segment for paths under /gw/ that split into at least four parts,
	 * else null. For example "/gw/a.b/1.0" splits into ["", "gw", "a.b", "1.0"], four parts, so
	 * the tag is "a.b"; "/gw/a.b" gives only three parts and yields null.
	 */
	private String getTag(URL url){
		String tag = null;
		String path = url.getPath();
		if(path.startsWith("/gw/")){
			String array[] = path.split("/");
			if(array.length >= 4){
				tag = array[2];
			}
		}
		return tag;
	}
	
	/**
	 * gw 流控，防刷
	 */
	@Override
	public void handleFlowControl(final URL url, final RequestCb cb, Runnable route) {
		try{
			if(AntiAttack.isAntiAttackHandling()){ // 防攻击拦截中
				// While anti-attack handling is in progress the request fails with 419 on the
				// scheduled executor, so cb is invoked asynchronously and route never runs.
				ThreadPoolExecutorFactory.getScheduledExecutor().execute(new Runnable() {
					@Override
					public void run() {
						cb.onException(419, "anti attack handling.");
					}
				});
			}
			else{
				final SimplePair<Integer, Integer> flowControlInfo = FlowControl.getFlowControlInfo(getTag(url));
				if(flowControlInfo != null){
					// A delay of Integer.MAX_VALUE marks a full block: the request fails with the
					// code stored in first instead of being delayed.
					if(flowControlInfo.second == Integer.MAX_VALUE){
						ThreadPoolExecutorFactory.getScheduledExecutor().execute(new Runnable() {
							@Override
							public void run() {
								cb.onException(flowControlInfo.first, "global flow control.");
							}
						});
					}
					else if(flowControlInfo.second > 0){
						// A positive delay postpones the route by that many milliseconds on the
						// shared scheduler.
						ThreadPoolExecutorFactory.getScheduledExecutor().schedule(route, flowControlInfo.second, TimeUnit.MILLISECONDS);
					}
				}
				else{
					// With no flow-control entry for this tag, the route runs synchronously on the
					// caller's thread.
					route.run();
				}
			}
		}
		catch(Exception e){
			// Any exception is only logged; in that case the route is not run and cb is not
			// notified.
			ALog.e( "error happened in flow control.", null, e);
		}
	}
	
	/**
	 * gw 限流，防刷
	 */
	@Override
	public RequestCb hookCb(final URL url, final RequestCb cb) {
		// Only responses from ACCS hosts are intercepted; for any other host the original callback
		// is returned unchanged.
		if(StrategyUtils.isACCSHost(url.getHost())){
			return new RequestCb() {
				
				@Override
				public void onResponseCode(int responseCode, Map<String, List<String>> originHeaders) {
					if(responseCode == 421 || responseCode == 422 || responseCode == 420){  // 被限流了
						int delay = 0;
						int expire = 0;
						try{
							 // Integer.parseInt throws NumberFormatException on a null or
							 // non-numeric header, which leaves that value at 0; if delay parses
							 // but expire fails, the parsed delay is kept.
							 delay = Integer.parseInt(HttpUtil.getSingleHeaderFieldByKey(originHeaders, "x-tmd-delay"));
							 expire = Integer.parseInt(HttpUtil.getSingleHeaderFieldByKey(originHeaders, "x-tmd-expire"));
						}
						catch(NumberFormatException e){}
						FlowControl.update(responseCode, HttpUtil.getSingleHeaderFieldByKey(originHeaders, "x-tmd-api"), delay, expire);
					}
					else if(responseCode == 419){ // 被防刷了
						final String locationExt = HttpUtil.getSingleHeaderFieldByKey(originHeaders, "Location");
						String param = HttpUtil.getSingleHeaderFieldByKey(originHeaders, "x-location-ext");
						// Joins the redirect parameters: Location "L" with x-location-ext "E"
						// gives "L&E", and without the extension header only Location is used.
						final String params = param != null ? (locationExt + '&' + param) : locationExt;
						AntiAttack.handleAntiAttack(params, new AntiAttack.AntiAttackListener() {
							
							@Override
							public void onAntiAttackResult(boolean success, String cookie) {
								// On success the returned cookie is stored for this request's URL
								// and synced to the WebView cookie store.
								if(success){
									CookieManager.getInstance().setCookie(url.toString(), cookie);
									CookieSyncManager.getInstance().sync();
								}
							}
						});
					}
					// The original callback is always told the response code after the throttling
					// or anti-attack bookkeeping, whatever the code.
					cb.onResponseCode(responseCode, originHeaders);
				}
				
				@Override
				public void onDataReceive(byte[] data, long offset, boolean done) {
					cb.onDataReceive(data, offset, done);
				}
				
				@Override
				public void onException(int code, String msg) {
					cb.onException(code, msg);					
				}
			};
		}
		else{
			return cb;
		}
	}
}
