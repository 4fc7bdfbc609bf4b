/*
 * Serves a DataSource by answering both getData and getCacheData with the same synchronous
 * ApiRequestMgr request, keyed by a base key plus the page parameter's text. Keys come from the
 * supplied ApiProperty only when both it and an external cache group were given, and then go into
 * that group. Otherwise a per-instance temporary key is used and registered in a private group.
 * clearCache invalidates only the private group. The cache-flag methods and putCacheData return
 * fixed answers.
 */
package android.taobao.datalogic;

import android.app.Application;
import android.taobao.apirequest.ApiCacheGroup;
import android.taobao.apirequest.ApiProperty;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.MTOPListConnectorHelper;
import android.taobao.cache.Cache;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;

public class MtopDataSourceImpl implements DataSource {

	protected MTOPListConnectorHelper helper;
	private ApiCacheGroup apiCacheGroup;
	private ApiProperty apiProxy;
	private ApiCacheGroup mApiCacheGroup;
	
	static int tempKeyIndex = 0;
	private int mTempKeyIndex;
	
	public MtopDataSourceImpl(MTOPListConnectorHelper listConnectorHelper, Application application,
			ApiCacheGroup apiCacheGroup, ApiProperty apiProxy) {
		helper = listConnectorHelper;

		// Initialises the cache with the application before any request can be made.
		Cache.init(application);

		this.apiCacheGroup = apiCacheGroup;
		this.apiProxy = apiProxy;
		
		// Private group collecting the temporary keys; the external group passed in is never
		// invalidated here.
		mApiCacheGroup = new ApiCacheGroup("");
		mTempKeyIndex = tempKeyIndex++;
	}

	@Deprecated
	protected Object getRemoteData(Parameter param) {
		helper.setParam(param);
		Object result;

		String tmpCacheKey = null;
		ApiProperty temp = new ApiProperty();
		if(param != null){
			// Both must be non-null; supplying only one falls back to the temporary key.
			if(apiCacheGroup != null && apiProxy != null)
			{
				tmpCacheKey = apiProxy.getCacheKey()+" page:"+param.toString();
				temp.setCacheKey(tmpCacheKey);
				temp.setCachePolicy(apiProxy.getCachePolicy());
			}
			else
			{
				tmpCacheKey = "listTempKey:index="+mTempKeyIndex+" page:"+param.toString();
				temp.setCacheKey(tmpCacheKey);
				temp.setCachePolicy(8);
			}
		}
		result = ApiRequestMgr.getInstance().syncConnect(helper, temp);
					
		// Only results whose class is exactly PageDataObject get their key registered.
		if(result != null && result.getClass() == PageDataObject.class && tmpCacheKey!=null){
			
			if(apiCacheGroup != null && apiProxy != null){
				apiCacheGroup.addApiCache(tmpCacheKey);
			}else{
				mApiCacheGroup.addApiCache(tmpCacheKey);
			}
		}
		return result;
	}

	@Override
	public void clearCache() {
		mApiCacheGroup.invalidAllCache();
	}

	@Override
	public Object getData(Parameter param) {
		return getRemoteData(param);
	}

	@Override
	public Object getCacheData(Parameter param) {
		// A null param returns null without a request, whereas getData still sends one with a
		// default property.
		if(param == null){
			return null;
		}else{
			return getRemoteData(param);
		}
	}

	@Override
	public boolean putCacheData(Parameter param, Object object) {
		
		// Reports success without storing the object.
		return true;
	}

	@Override
	public int getCachePolicyFlag() {
		
		return 0;
	}
	
	
	@Override
	public void setCachePolicyFlag(int flag) {
		
	}

	
	@Override
	public int getCacheType() {
		
		return -1;
	}
}
