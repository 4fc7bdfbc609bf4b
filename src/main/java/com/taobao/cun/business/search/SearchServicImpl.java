/*
 * Runs searches through SearchProxy and delivers the results to an ISearchCallBack on a handler.
 * The caller's name goes into the message's what field and comes back as the first callback
 * argument, which lets callers tell concurrent requests apart. The handler reads the response from
 * msg.obj as an ItemSearch and extracts its Result. Any failure in that extraction becomes
 * onError, plus a trace event and a log entry.
 */
package com.taobao.cun.business.search;

import android.os.Handler;
import android.os.Message;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.search.ISearchCallBack;
import com.taobao.cun.bundle.search.SearchService;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.proxy.ItemSearch;
import com.taobao.cun.business.search.proxy.SearchProxy;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.WeakReferenceHandler;

import java.util.Map;

public class SearchServicImpl implements SearchService {

	@Override
	public void search(final int name, final String key, String queryKey, String scanId,final String spm, String isCun, long userId,long lastMaxId, String ac, String catId, String filter, Map<String, String> otherParams,ISearchCallBack<Result> callback) {
		Handler handler = new InnerSearchHandler(this, callback);
		// obtainMessage sets what to name and obj to the boxed userId; the handler later reads obj
		// as an ItemSearch.
		Message callbackMsg = handler.obtainMessage(name, userId);
		SearchProxy.getInstance().search(callbackMsg, key, queryKey, scanId,spm, isCun, userId,lastMaxId, ac, catId, filter, otherParams);
	}

	/**
	 * Holds the caller's callback strongly and the service through WeakReferenceHandler.
	 */
	class InnerSearchHandler extends WeakReferenceHandler<SearchServicImpl> {
		ISearchCallBack callback;
		public InnerSearchHandler(SearchServicImpl object,ISearchCallBack callback) {
			super(object);
			this.callback = callback;
		}
		@Override
		protected void onMessage2(Message msg, SearchServicImpl object) {
			// A cast failure, a null response or null data throws here, and each of these is
			// reported through onError with the same what value.
			try{
				ItemSearch proxy = (ItemSearch) msg.obj;
				Result model = (Result) proxy.getResponse().getData().result;
				callback.onSuccess(msg.what, model);
			}catch(Exception e){
				callback.onError(msg.what);
				// Failures are also sent as a trace event carrying the exception message, then
				// logged with the full throwable.
				BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_SEARCH", "Search", null, "100", e.getMessage());  
				Logger.logErrorWithThrowable("search", "handleMessage error", e);
			}
		}
	}

}
