/*
 * Provides a single shared entry point for search requests. Each method builds a request from its
 * arguments, starts it with the inherited execute2 and returns it, and the result is delivered
 * through the given Message.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class ProxyManager extends BaseProxy {

	private ProxyManager() {
	}

	public static ProxyManager getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		return InstanceHolder.instance;
	}

	static class InstanceHolder {
		/**
		 * Created once when InstanceHolder is first touched; the private constructor keeps other
		 * code from making more.
		 */
		private static ProxyManager instance = new ProxyManager();
	}
	
	public Param requestSearch(Message response, String categories,
            long freeze, String safeguard, String magic, String qKey, long qsource,
            long sort, String filterTag, String q, String safeDays,
            Map<String, String> extra) {
	    // All filter arguments are passed through unchanged and in the same order, so their
	    // meaning is defined by SearchItemListRequest.
	    SearchItemListRequest request = new SearchItemListRequest(response,
	            categories, freeze, safeguard, magic, qKey, qsource, sort,
	            filterTag, q, safeDays, extra);
	    execute2(request);
	    return request;
	}
	
	public Param requestSuggest(Message response, String q) {
		Exist.b(Exist.a() ? 1 : 0);
		WsearchSuggestProxy request = new WsearchSuggestProxy(response, q);
		execute2(request);
		return request;
	}
}
