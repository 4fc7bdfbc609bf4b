/*
 * Reflection helpers that turn a request object's fields into request parameters and read values
 * back from parsed response objects. Both converters walk only the runtime class's own declared
 * fields and skip protocol constants, names containing $ and null values; they differ in how
 * values are encoded. The two readers are what MTOPListConnectorHelper uses to pull lists, totals
 * and API_NAME out of objects.
 */
package android.taobao.apirequest;

import android.taobao.apirequest.top.TopApiRequest;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil{

	private static final String TAG = "ReflectUtil";

	/**
	 * With useJsonTransfer each value is JSON-encoded into the data params, which MTaoApiRequest
	 * later folds into one data string; without it, the raw toString goes in as a plain request
	 * parameter.
	 */
	public static MTaoApiRequest convert(Object obj, boolean useJsonTransfer){

		Field[] fields = null;
		Object test = null;
		MTaoApiRequest req = null;
		req = new MTaoApiRequest();
		if(obj != null){

			fields = obj.getClass().getDeclaredFields();

			for( int i=0; i<fields.length; i++){
				// Reset per field so an excluded or unreadable field is skipped instead of
				// re-adding the previous field's value.
				test = null;
				String name = fields[i].getName();

				if (!"VERSION".equalsIgnoreCase(name) && !"API_NAME".equalsIgnoreCase(name) && !"NEED_ECODE".equalsIgnoreCase(name)
						&&  !"NEED_SESSION".equalsIgnoreCase(name) && name.indexOf("$") == -1 && !"serialVersionUID".equalsIgnoreCase(name)
						&& !"NEED_SESSION".equalsIgnoreCase(name) && !"ORIGINALJSON".equalsIgnoreCase(name)) {
					try{
						fields[i].setAccessible(true);
						test = fields[i].get(obj);
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}

				if(test != null){
					try{
						if(useJsonTransfer){	
							req.addDataParam(name, JSON.toJSONString(test));
						}else{
							req.addParams(name, test.toString());
						}
					} catch (Throwable e) {
						TaoLog.Loge("ReflectUtil:", "convert() addDataParam exception.");

					}
				}

			}
		}
		return req;
	}

	public static TopApiRequest convertToApiRequest(Object obj){

		Field[] fields = null;
		Object test = null;
		TopApiRequest req = null;
		req = new TopApiRequest();
		if(obj != null){

			fields = obj.getClass().getDeclaredFields();

			for( int i=0; i<fields.length; i++){
				test = null;
				String name = fields[i].getName();

				if (!"VERSION".equalsIgnoreCase(name) && !"API_NAME".equalsIgnoreCase(name) && !"NEED_ECODE".equalsIgnoreCase(name)
						&& name.indexOf("$") == -1 && !"serialVersionUID".equalsIgnoreCase(name)) {
					try{
						fields[i].setAccessible(true);
						test = fields[i].get(obj);
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}

				if(test != null){
					try{
						// All double quotes are stripped from the JSON, so a String "abc" becomes
						// abc and a list of "a","b" becomes [a,b].
						String testJSON = JSON.toJSONString(test).replace("\"", "");
						req.addParams(name, testJSON);
					} catch (Throwable e) {
						TaoLog.Loge("ReflectUtil:", "convert() addDataParam exception.");
					}
				}  
			}
		}
		return req;
	}
	
	public static Object getFieldValueByName(String filedName, Object obj) {
		Object val = null;
		if (obj != null && filedName != null) {
			try {
				String firstLetter = filedName.substring(0, 1).toUpperCase();
				// Reads through a public no-arg getter, e.g. itemsArray calls getItemsArray; a
				// missing getter or any thrown exception is logged and yields null.
				String getter = "get" + firstLetter + filedName.substring(1);
				Method method = obj.getClass().getMethod(getter, new Class[] {});
				val = method.invoke(obj, new Object[] {});
			} catch (Exception e) {
				TaoLog.Logi(TAG, "Field not exist:"+filedName);
			}

		}
		return val;
	}
	
	public static Object getPublicFieldValueByName(String filedName, Object obj){
		
		Object val = null;
		if(obj != null && filedName != null){
			
			// Matches any declared field of the runtime class, ignoring case and visibility;
			// inherited fields are not searched, and the first readable match wins.
			Field[] fields = obj.getClass().getDeclaredFields();
			
			for(int i =0; i< fields.length; i++){
				Field tmp = fields[i];
				tmp.setAccessible(true);
				if (tmp.getName().equalsIgnoreCase( filedName)) {
					try {
						val = tmp.get(obj);
						break;
					} catch (IllegalArgumentException e) {
						TaoLog.Loge(TAG, e.toString());
					} catch (IllegalAccessException e) {
						TaoLog.Loge(TAG, e.toString());
					}
				}
			}
		}
		return val;
	}

}
