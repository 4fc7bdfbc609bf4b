/*
 * Collects query parameters for a request, seeded with v set to "*", and turns them into a full
 * URL or a signature over the same map.
 */
package android.taobao.apirequest;

import android.net.Uri;
import android.taobao.util.TaoApiSign;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求
 */
public class ApiRequest {
	
	public ApiRequest(){
		params.put("v", "*");
	}
	
	/**
	 *  请求参数
	 */
	public HashMap<String, String> params = new HashMap<String, String>();
	
	
	
	/**添加参数
	 * @param key
	 * @param value
	 */
	public void addParams(String key , String value){
		// Null keys or values are skipped without notice; an existing key, including v, is
		// overwritten.
		if(key != null && value != null){
			params.put(key, value);
		}
		
	}
	
	/**获取请求的url字符串
	 * @param url  基础url
	 * @return 带参数的url，url为空时返回空串
	 */
	public String generalRequestUrl(String url){
		
		if(url != null && url.length() > 0){
			Uri uri = Uri.parse(url);
			Uri.Builder builder = uri.buildUpon();
			String path = uri.getPath();
			// Adds an empty path segment when the URL has no path, so the query is appended after
			// a path.
			if(path == null || path.length() == 0){
				builder.appendPath("");
			}
			
			//增加参数
			Object[] arr = params.entrySet().toArray();
			for(int i = 0 ; i< arr.length ; i++){
				builder = builder.appendQueryParameter((String)((Map.Entry)arr[i]).getKey(),
						(String)((Map.Entry)arr[i]).getValue());
			} 
			return builder.toString();
		}
		
		return "";
	}
	
	
	/**获取请求参数对应的sign
	 * @param url  未使用
	 * @return
	 */
	public String getSign(String url){
		// The url argument is ignored; only the parameter map is signed.
		return TaoApiSign.getSign(params);
	}
	
}
