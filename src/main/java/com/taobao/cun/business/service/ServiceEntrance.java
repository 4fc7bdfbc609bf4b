/*
 * A single shared instance turns click events from the default EventBus into a trace event
 * followed by a route, but only while it is registered. Service clicks route to the item's uri,
 * and web links are wrapped in the h5_route page. Convenience clicks build a route whose path is
 * the stored city code, so setCityCode should be called before those clicks arrive.
 */
package com.taobao.cun.business.service;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.business.service.event.ConvenienceClickEvent;
import com.taobao.cun.business.service.event.ServiceClickEvent;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;

import de.greenrobot.event.EventBus;

public class ServiceEntrance{
	/**
	 * Lets register subscribe the instance to the bus only once; unregister clears the flag so
	 * that a later register subscribes again.
	 */
	private boolean registered;

	private String cityCode;

	static class ServiceEntranceInstance{
		/**
		 * Holder-class idiom: the instance is created when getInstance first touches the nested
		 * class, and the JVM's class initialization makes that creation thread-safe.
		 */
		private static ServiceEntrance instance = new ServiceEntrance();
	}

	public static ServiceEntrance getInstance() {
		return ServiceEntranceInstance.instance;
	}

	public void onEventMainThread(ServiceClickEvent event) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (event.serviceItem != null) {
			TraceService traceService = BundlePlatform.getService(TraceService.class);
			String serviceName = StringUtil.defaultIfEmpty(event.serviceItem.name, "unknown");
			String spm = "Plugin" + serviceName;
			traceService.sendCustomEvent("Page_CunService", spm);

			String url = event.serviceItem.uri;
			if (StringUtil.isNotEmpty(url)) {
				// Any uri starting with "http", including https, opens inside the h5_route page
				// with WebView history back disabled; other uris, such as in-app routes, are
				// routed unchanged.
				if (url.startsWith("http")) {
					url = new UrlBuilder().setPath("h5_route").addParam("url", url).addParam("alloweWebViewHistoryBack", "false").build();
				}

				BundlePlatform.route(event.context, url);
			}
		}
	}

	public void onEventMainThread(ConvenienceClickEvent event) {
		dex2jar3.b(dex2jar3.a() ? 1 : 0);
		if (StringUtil.isNotEmpty(event.categoryId)) {
			TraceService traceService = BundlePlatform.getService(TraceService.class);
			String spm = "LocalLife" + event.categoryName;
			traceService.sendCustomEvent("Page_CunService", spm);

			BundlePlatform.route(event.context,
					new UrlBuilder()
							.setPath(StringUtil.nullToEmpty(cityCode))
							.addParam("catName", event.categoryName)
							.addParam("catId", event.categoryId)
							.addParam("addressCode", event.addressCode)
							.toString());
		}
	}

	public void register() {
		if(!registered) {
			registered = true;
			EventBus.getDefault().register(this);
		}
	}
	
	public void unregister() {
		EventBus.getDefault().unregister(this);
		registered = false;
	}
	
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
