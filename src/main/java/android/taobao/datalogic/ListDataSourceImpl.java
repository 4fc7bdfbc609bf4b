/*
 * Loads one page of list data with a synchronous ApiRequestMgr request, building a fresh
 * ApiProperty per call whose cache key joins a base key with the page parameter's text. With a
 * configured ApiProperty, the base key and cache policies come from it. Without one, it uses a
 * temporary prefix unique to this instance and records each such key that produced a
 * PageDataObject. clearCache later deletes those keys. setApiProperty can switch between the two
 * modes at any time, and later requests follow the new choice.
 */
package android.taobao.datalogic;

import android.app.Application;
import android.taobao.apirequest.ApiCache;
import android.taobao.apirequest.ApiProperty;
import android.taobao.apirequest.ApiRequestMgr;
import android.taobao.apirequest.MTOPListConnectorHelper;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.common.i.DLConnectorHelper;
import android.taobao.util.Parameter;

import java.util.ArrayList;
import java.util.Iterator;

public class ListDataSourceImpl extends ListDataSource {
	
	public MTOPListConnectorHelper helper;
	public ApiProperty apiProperty;
	
	/**
	 * Shared by all instances and bumped once in each constructor, so each instance takes a
	 * different mTempKeyIndex and their temporary keys never collide for the same page parameter.
	 */
	static int tempKeyIndex = 0;
	public int mTempKeyIndex;
	
	/**
	 * Filled by getRemoteData only while apiProperty is null; emptied by clearCache after deleting
	 * each key.
	 */
	public ArrayList<String> tempCacheKey = new ArrayList<String>();

	public ListDataSourceImpl(MTOPListConnectorHelper listConnectorHelper,int connect_mode, Application application,ApiProperty apiProperty) 
	{
		super(listConnectorHelper, connect_mode, application);
		helper = (MTOPListConnectorHelper) listConnectorHelper;
		this.apiProperty = apiProperty;
		mTempKeyIndex = tempKeyIndex++;
	}
	public ListDataSourceImpl(MTOPListConnectorHelper listConnectorHelper, Application application,ApiProperty apiProperty) 
	{
		super(listConnectorHelper, application);
		helper = (MTOPListConnectorHelper) listConnectorHelper;
		this.apiProperty = apiProperty;
		mTempKeyIndex = tempKeyIndex++;
	}	

	@Override
	public Object getRemoteData(Parameter param) {
		helper.setParam(param);
		Object result;

		String tmpCacheKey = null;
		// When param is null no key is set, so the request goes out with a default property and
		// nothing is recorded.
		ApiProperty temp = new ApiProperty();
		if(param != null){
			if(apiProperty != null)
			{
				// For a base key "k" and a param whose text is "p=2", the key becomes "k
				// page:p=2".
				tmpCacheKey = apiProperty.getCacheKey()+" page:"+param.toString();
				temp.setCacheKey(tmpCacheKey);
				temp.setCachePolicy(apiProperty.getCachePolicy());
				temp.setCacheStoragePolicy(apiProperty.getCacheStoragePolicy());
			}
			else
			{
				// no configured property: cache under a per-instance temporary key
				tmpCacheKey = "listTempKey:index="+mTempKeyIndex+" page:"+param.toString();
				temp.setCacheKey(tmpCacheKey);
				temp.setCachePolicy(8);
				temp.setCacheStoragePolicy(2);
			}
		}
		result = ApiRequestMgr.getInstance().syncConnect(helper, temp);
					
		// The class must be exactly PageDataObject; a subclass or any other result leaves the key
		// unrecorded.
		if(result != null && result.getClass() == PageDataObject.class && tmpCacheKey!=null){
			if(apiProperty == null){
				tempCacheKey.add(tmpCacheKey);
			}
		}
		return result;
	}

	@Override
	public void clearCache() {
		super.clearCache();
		for (Iterator iterator = tempCacheKey.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			ApiCache.getInstance().deleteCacheData(key, 0);
		}
		// Cleared after deletion so a second clearCache does not delete the same keys again.
		tempCacheKey.clear();
	}
	
	public void setApiProperty(ApiProperty apiProperty) {
		this.apiProperty = apiProperty;
	}	
	@Override
	public DLConnectorHelper getConnectHelper() {
		
		return helper;
	}
}
