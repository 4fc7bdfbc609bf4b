/*
 * Fetches a page layout for a scene over the network and turns it into component wrappers.
 * requestContent sends the scene as the only parameter and maps the reply to DynamicResponse.
 * InnerCallback forwards failures straight to the caller. On success it takes the page string from
 * the response data, parses its sections array through ComponentEngine and hands the resulting
 * list to the caller's callback. The helper itself is a lazily created process-wide singleton.
 */
package com.taobao.cun.bundle.dynamic;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicHelper {
    private static DynamicHelper instance;
    
    /**
     * Creates the instance on first use, repeating the null check inside the class lock so two
     * threads racing here build only one.
     */
    public static DynamicHelper getInstance(){
        if(instance == null){
            synchronized(DynamicHelper.class){
                if(instance == null){
                    instance = new DynamicHelper();
                }
            }
        }
        return instance;
    }
    
    
    /**
     * Returns the executor from the API service so the caller keeps a handle on the request it
     * started.
     */
    public ApiExecutor requestContent(int requestId,String scene, IDynamicCallback callback){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        ApiService apiService = BundlePlatform.getService(ApiService.class);
    
        HashMap<String,Object> params = new HashMap<String,Object>();
        params.put("scene",scene);
        ApiExecutor executor = apiService.executeApiWithParams(requestId,
                "mtop.cuntao.wireless.page.loadcontent", "4.4", new InnerCallback(this,scene,callback), params,
                DynamicResponse.class);
    
        return executor;
    }
    
  
    /**
     * Carries the scene so the success path can pass it to parsing, along with the caller's
     * callback, which may be null.
     */
    public class InnerCallback extends WeakReferenceApiCallback<DynamicHelper> {
        private IDynamicCallback callback;
        private String scene;
    
        public InnerCallback(DynamicHelper target,String scene,IDynamicCallback callback) {
            super(target);
            this.callback = callback;
            this.scene = scene;
        }
    
        @Override
        public void onFailure(int requestId, ResponseMessage responseMessage) {
            if(callback!=null){
                callback.onFailure(requestId,responseMessage);
            }
        }
    
        @Override
        public void onPrepare(int requestId, ApiExecutor executor) {
        
        }
    
        @Override
        public void onSuccess(int requestId, Object object,
                                 Object... resultContent) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // If getTarget returns null, the result is dropped and the caller's callback is never
            // called.
            if(getTarget()==null){
                return;
            }
            if(callback == null){
                return;
            }
            DynamicResponse response = (DynamicResponse)object;
            DynamicResponse.DynamicResponseData data = response.data;
            // A response without a data object calls neither onSuccess nor onFailure, so the
            // caller hears nothing.
            if(data!=null){
                String page = data.page;
                // components is null when the page is blank or parsing throws; that null is still
                // delivered to onSuccess.
                ArrayList<ComponentDataWrapper> components = getTarget().parseComponents(page,scene);
                callback.onSuccess(requestId,components);
            }
            
        }
    
    
    }
    
    
    /**
     * Returns null for null or blank content and when parsing throws. Otherwise it returns the
     * first element of the pair ComponentEngine builds from the page's sections array.
     * optJSONArray passes null to the engine when sections is missing or not an array.
     */
    public ArrayList<ComponentDataWrapper> parseComponents(String content,String scene){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if(content == null || content.trim().length() == 0) return null;
        ArrayList<ComponentDataWrapper> components = null;
        try{
            JSONObject page = new JSONObject(content);
            if(page!=null) {
                JSONArray array = page.optJSONArray("sections");
                components = ComponentEngine.parseComponents(array,scene).first;
            }else{
                Logger.e("DynamicHelper","page is null");
            }
        }catch(Exception e){
            Logger.logErrorWithThrowable("DynamicHelper","parse activity error",e);
        }
        
        return components;
    }
    
}
