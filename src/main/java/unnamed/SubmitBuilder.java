/*
 * Builds the JSON that a cart submission sends and can gzip and Base64 it into a string. The JSON
 * is either an async linkage payload that names one operator component or a final payload of
 * submittable components. Both paths end in buildPayload, which collects each component's data
 * under its key and copies the store's linkage common data and signature.
 */
package unnamed;

import android.util.Base64;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.zip.GZIPOutputStream;

public class SubmitBuilder {
	protected ComponentContext context;
	
	public SubmitBuilder(ComponentContext mContext){
		context = mContext;
	}
	
	//联动（异步）提交时使用，以component作为operator
	public JSONObject buildComponentJson(ComponentBase component){
		// Any throwable during building is swallowed; that, or a missing store, yields null.
		try{
			ComponentStore3 store = context.getStore();
			if(store != null){
				// Uses every component in the store's list, not only submittable ones, with the
				// given component as operator.
				return buildPayload(store.getComponentList(), component);
			}
		}catch(Throwable e){}
		return null;
	}
	
	public String buildCompressedJson(ComponentBase component){
		try{
			JSONObject componentJson = buildComponentJson(component);
			// Any failure comes back as an empty string, never null.
			if(componentJson == null) return "";
			String json = JSONObject.toJSONString(componentJson);
			return gzipBase64(json);
		}catch(Throwable e){}
		return "";
	}
	
	//最终提交时使用，只包含可提交的非合成组件
	public JSONObject buildSubmitJson(){
		ComponentStore3 store = context.getStore();
		if(store == null) return null;
		Map<String, ComponentBase> componentMap = store.getComponentMap();
		// Unlike buildComponentJson, this does not catch exceptions; a missing store or map gives
		// null.
		if(componentMap == null) return null;
		int size = componentMap.size();
		//可提交的组件列表
		List<ComponentBase> submitList = new ArrayList<ComponentBase>(size);
		for(ComponentBase component : componentMap.values()){
			//排除合成组件(synthetic)以及没标记submit=true的组件
			if(component.getType() != ComponentType.SYNTHETIC && component.isSubmit()){
				submitList.add(component);
			}
		}
		// A null operator switches buildPayload to final-submit data and leaves out the operator
		// key.
		return buildPayload(submitList, null);
	}
	
	//构建最终提交的数据并压缩
	public String buildCompressedSubmitJson(){
		try{
			// The queued puts are applied before the string is taken, so the string returned
			// here includes them.
			flushPendingPuts();//执行队列中尚未执行的put
			String json = JSONObject.toJSONString(buildSubmitJson());
			return gzipBase64(json);
		}catch(Throwable e){}
		return "";
	}
	
	/**
	 * Runs the store's callback at most once: after a normal run it is cleared, so a second call
	 * returns false.
	 */
	public boolean runAndClearCallback(){
		ComponentStore3 store = context.getStore();
		Callback3 callback = store.getCallback();
		if(callback != null){
			callback.run();
			store.setCallback(null);
			return true;
		}
		return false;
	}
	
	public void flushPendingPuts(){
		// Applies each queued (target, (key, value)) entry in iteration order, then empties the
		// queue so no entry is applied twice.
		Queue<Pair<JSONObject, Pair<String, Object>>> pendingPutQueue = context.getStore().getPendingPutQueue();
		for(Pair<JSONObject, Pair<String, Object>> queueItem : pendingPutQueue){
			JSONObject objToPut = queueItem.first;
			String keyToPut = queueItem.second.first;
			Object valueToPut = queueItem.second.second;
			objToPut.put(keyToPut, valueToPut);
		}
		pendingPutQueue.clear();
	}
	
	//componentFinal为空时使用最终提交数据，否则使用异步提交数据并写入operator
	private JSONObject buildPayload(Collection<?> components, ComponentBase componentFinal){
		//data字段
		JSONObject data = new JSONObject();
		for(Object obj : components){
			ComponentBase component = (ComponentBase)obj;
			//要提交的data字段
			JSONObject subData = null;
			// Final mode asks each component for final-submit data and async mode for async data;
			// a null result leaves that key out of data.
			if(componentFinal == null){
				subData = component.convertToFinalSubmitData();
			}else{
				subData = component.convertToAsyncSubmitData();
			}
			if(subData != null){
				data.put(component.getKey(), subData);
			}
		}
		//联动信息
		JSONObject linkage = new JSONObject();
		ComponentStore3 store = context.getStore();
		// The store's linkage object must be non-null here; its common and signature parts are
		// each optional.
		JSONObject commonData = store.getLinkage().getJSONObject("common");
		String signature = store.getLinkage().getString("signature");
		if(commonData != null){
			linkage.put("common", commonData);
		}
		// An empty signature is treated as absent and is not copied.
		if(signature != null && !signature.isEmpty()){
			linkage.put("signature", signature);
		}
		//最终提交数据
		JSONObject payload = new JSONObject();
		payload.put("data", data);
		payload.put("linkage", linkage);
		if(componentFinal != null){
			payload.put("operator", componentFinal.getKey());
		}
		return payload;
	}
	
	@SuppressWarnings("resource")
	private String gzipBase64(String json){
		if(json == null || json.isEmpty()) return "";
		ByteArrayOutputStream out = new ByteArrayOutputStream(json.length());
		GZIPOutputStream gout = null;
		boolean success = false;
        try{
            gout = new GZIPOutputStream(out);
            gout.write(json.getBytes("utf-8"));
            success = true;
        }catch(IOException e){}
        finally{
        	// Closing writes the gzip trailer, so a failed close marks the output unusable.
        	if(gout != null){
	        	try{ gout.close(); }
	        	catch(IOException e){ success = false; }
        	}
        }
        if(success){
        	byte[] results = out.toByteArray();
        	try{ out.close();}
        	catch(IOException e){}
        	// Base64.DEFAULT wraps the encoded text with line breaks.
        	return Base64.encodeToString(results, Base64.DEFAULT);
        }else{
        	try{ out.close();}
        	catch(IOException e){}
        	return "";
        }
	}
}
