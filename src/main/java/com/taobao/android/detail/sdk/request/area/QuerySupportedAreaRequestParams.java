/*
 * Builds the itemId and areaId mtop request parameters, leaving out any that are null.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

/**
 * 查询是否支持配送模块请求的参数类
 * 
 */
public class QuerySupportedAreaRequestParams implements MtopRequestParams{
	private String itemId;
	private String areaId;
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> map=new HashMap<String,String>();
		if(this.itemId!=null)
			map.put("itemId", itemId);
		if(this.areaId!=null)
			map.put("areaId",areaId);
		return map;
	}
	
	
}
