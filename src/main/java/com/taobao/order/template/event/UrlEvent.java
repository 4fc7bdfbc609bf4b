/*
 * Builds a full URL from the template "url" and the event's resolved params. assemblyUrl gets the
 * params from the base class and replaces ${key} placeholders in the URL with their values. It
 * then appends every param that was not substituted as a query string. isH5 is set by the
 * constructor and is only stored here.
 */
package com.taobao.order.template.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class UrlEvent extends BaseEvent{
	private String url;
	public boolean isH5;

	public UrlEvent(boolean isH5) {
		super();
		this.isH5 = isH5;
	}

	@Override
	public void readFromJson(JSONObject json) {
		super.readFromJson(json);
		try{
			url = json.getString("url");
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * The params map is changed in place: each substituted key is removed so the caller can append
	 * only the rest.
	 */
	private String replacePlaceholders(String url, Map<String, String> params) {
		//	若url中有符合${xxx}格式的子串，替换成params中key为xxx的相应value
		if(TextUtils.isEmpty(url) || params == null || params.isEmpty())
			return url;
		StringBuilder urlBuilder = new StringBuilder(url);
		
		List<String> paramsRemoved = new ArrayList<String>();
		for(String key : params.keySet()){
			// Only the first match of each key is replaced. For example, url "a?id=${id}" with
			// {id:"7", n:"2"} becomes "a?id=7", and only n stays in params.
			String pos = String.format("${%s}", key);
			int index = urlBuilder.indexOf(pos);
			// A placeholder at any position, including 0, is replaced and its key removed from
			// params.
			if(index >= 0){
				urlBuilder.replace(index, index + pos.length(), params.get(key));
				paramsRemoved.add(key);
			}
		}
		
		// Keys are removed after the loop, because removing them from keySet while iterating it
		// would throw ConcurrentModificationException.
		for(String removed : paramsRemoved){
			params.remove(removed);
		}
		return urlBuilder.toString();
	}
	
	public String assemblyUrl(BasicInfo basicInfo, StorageComponent model,int clickedDataIndex){
		String fullUrl = null;
		if(url != null){
			//第一步：网址中出现的所有变量都值替换
			Map<String, String> params = assemblyParams(basicInfo, model, clickedDataIndex,null);
			String regex = replacePlaceholders(url, params);

			
			//第二步：剩下的其它变量全部放入url后面作为参数
			StringBuilder urlBuilder = new StringBuilder(regex);

			if(params != null && params.size() > 0){
				// The check uses the template url, not the substituted one. For example, "a?id=7"
				// plus {n:"2"} gives "a?id=7&n=2". Keys and values are appended without URL
				// encoding.
				if(url.indexOf('?') < 0){
					urlBuilder.append('?');
				} else {
					urlBuilder.append('&');
				}
				for(Map.Entry<String, String> entry : params.entrySet()){
					urlBuilder.append(entry.getKey());
					urlBuilder.append('=');
					urlBuilder.append(entry.getValue());
					urlBuilder.append('&');
				}
				// Drops the '&' left after the last pair.
				urlBuilder.deleteCharAt(urlBuilder.length() - 1);
			}
			fullUrl = urlBuilder.toString();
		}
		return fullUrl;
	}
}
